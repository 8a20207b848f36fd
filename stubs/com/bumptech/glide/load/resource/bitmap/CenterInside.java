// Stand-in for Glide's CenterInside.
package com.bumptech.glide.load.resource.bitmap;

public final class CenterInside extends BitmapTransformation {
}
