// Stand-in for Glide's RequestBuilder (shrunk name com.bumptech.glide.g_2): N is the model (here a
// drawable resource id), K the class it loads as, I the context; r loads the model on the given
// executor and puts it into the target.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.Executor;

import w2.a_2;
import x2.e_2;

public class g_2<T> extends a_2 {
    public final Context I;
    public final Class<T> K;
    public Object N;
    public boolean P;

    public g_2(b_2 glide, h_2 requestManager, Class<T> transcodeClass, Context context) {
        this.I = context;
        this.K = transcodeClass;
    }

    /** Applies the options on top of this request's own. */
    public g_2<T> a(a_2 options) {
        super.apply(options);
        return this;
    }

    /** Loads the model into the target once the executor runs; the options were taken in a. */
    public void r(e_2 target, Object listener, a_2 options, Executor executor) {
        if (!P) {
            throw new IllegalArgumentException("No model set to load");
        }
        executor.execute(() -> {
            target.setResource(I.getDrawable((Integer) N));
        });
    }
}
