// Stand-in for Glide's BaseRequestOptions: fields holds the flags that are set,
// isTransformationAllowed whether a transformation may be applied, isScaleOnlyOrNoTransform whether
// only a scaling one is; the size, the signature and the chosen downsampling and transformation are
// kept for the load.
package com.bumptech.glide.request;

import cache.CacheKey;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions implements Cloneable {
    public static final int SIGNATURE = 1024;
    public static final int TRANSFORMATION = 2048;
    public static final int OVERRIDE = 512;

    public int fields;
    public boolean isTransformationAllowed = true;
    public boolean isScaleOnlyOrNoTransform;
    public int width = -1;
    public int height = -1;
    public CacheKey signature;
    public DownsampleStrategy strategy;
    public BitmapTransformation transformation;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** A copy to change without touching this one. */
    @Override
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, BitmapTransformation transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        fields |= TRANSFORMATION;
        return this;
    }

    /** Loads at width by height. */
    public BaseRequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        fields |= OVERRIDE;
        return this;
    }

    /** Takes each option that `other` sets. */
    public BaseRequestOptions apply(BaseRequestOptions other) {
        if (isSet(other.fields, SIGNATURE)) {
            signature = other.signature;
        }
        if (isSet(other.fields, OVERRIDE)) {
            width = other.width;
            height = other.height;
        }
        if (isSet(other.fields, TRANSFORMATION)) {
            strategy = other.strategy;
            transformation = other.transformation;
            isScaleOnlyOrNoTransform = other.isScaleOnlyOrNoTransform;
        }
        fields |= other.fields;
        return this;
    }
}
