// Stand-in for Glide's RequestBuilder: model is what to load (here a drawable resource id),
// transcodeClass the class it loads as; into loads the model on the given executor and puts it
// into the target.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.concurrent.Executor;

public class RequestBuilder<T> extends BaseRequestOptions {
    public final Context context;
    public final Class<T> transcodeClass;
    public Object model;
    public boolean isModelSet;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    /** Applies the options on top of this request's own. */
    public RequestBuilder<T> apply(BaseRequestOptions options) {
        super.apply(options);
        return this;
    }

    /** Loads the model into the target once the executor runs; the options were taken in apply. */
    public void into(ImageViewTarget target, Object listener, BaseRequestOptions options, Executor executor) {
        if (!isModelSet) {
            throw new IllegalArgumentException("No model set to load");
        }
        executor.execute(() -> {
            target.setResource(context.getDrawable((Integer) model));
        });
    }
}
