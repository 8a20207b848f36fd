// Stand-in for Glide's ImageViewTarget: puts a loaded drawable into its view.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewTarget {
    public final ImageView view;

    protected ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
