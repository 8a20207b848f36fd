// Stand-in for Glide: one per process; with(Context) gives the request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static Glide glide;

    public final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static RequestManager with(Context context) {
        synchronized (Glide.class) {
            if (glide == null) {
                glide = new Glide(context.getApplicationContext());
            }
        }
        return new RequestManager(glide, context);
    }
}
