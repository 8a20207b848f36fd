// Stand-in for Glide's RequestManager (shrunk name com.bumptech.glide.h_2): i is Glide, j the
// context that requests load with.
package com.bumptech.glide;

import android.content.Context;

public final class h_2 {
    public final b_2 i;
    public final Context j;

    public h_2(b_2 glide, Context context) {
        this.i = glide;
        this.j = context;
    }
}
