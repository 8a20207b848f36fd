// Stand-in for Glide's FitCenter.
package com.bumptech.glide.load.resource.bitmap;

public final class FitCenter extends BitmapTransformation {
}
