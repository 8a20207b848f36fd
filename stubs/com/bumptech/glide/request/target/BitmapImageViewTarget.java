// Stand-in for Glide's BitmapImageViewTarget.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

/**
 * Sets drawables, unlike Glide's class, which sets bitmaps.
 */
public final class BitmapImageViewTarget extends ImageViewTarget {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }
}
