// Stand-in for Glide's CenterCrop.
package com.bumptech.glide.load.resource.bitmap;

public final class CenterCrop extends BitmapTransformation {
}
