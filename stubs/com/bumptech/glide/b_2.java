// Stand-in for Glide (shrunk name com.bumptech.glide.b_2): one per process; d(Context) gives the
// request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private static b_2 glide;

    public final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static h_2 d(Context context) {
        synchronized (b_2.class) {
            if (glide == null) {
                glide = new b_2(context.getApplicationContext());
            }
        }
        return new h_2(glide, context);
    }
}
