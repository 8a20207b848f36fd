// Stand-in for Glide's BaseRequestOptions (shrunk name w2.a_2): i holds the flags that are set,
// v whether a transformation may be applied, G whether only a scaling one is; the size, the
// signature and the chosen downsampling and transformation are kept for the load.
package w2;

import cache.CacheKey;

import n2.BitmapTransformation;
import n2.l_2;

public class a_2 implements Cloneable {
    public static final int SIGNATURE = 1024;
    public static final int TRANSFORMATION = 2048;
    public static final int OVERRIDE = 512;

    public int i;
    public boolean v = true;
    public boolean G;
    public int width = -1;
    public int height = -1;
    public CacheKey signature;
    public l_2 strategy;
    public BitmapTransformation transformation;

    public static boolean e(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** A copy to change without touching this one. */
    public a_2 b_4() {
        try {
            return (a_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public a_2 f(l_2 strategy, BitmapTransformation transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        i |= TRANSFORMATION;
        return this;
    }

    /** Loads at width by height. */
    public a_2 g(int width, int height) {
        this.width = width;
        this.height = height;
        i |= OVERRIDE;
        return this;
    }

    /** Takes each option that `other` sets. */
    protected void apply(a_2 other) {
        if (e(other.i, SIGNATURE)) {
            signature = other.signature;
        }
        if (e(other.i, OVERRIDE)) {
            width = other.width;
            height = other.height;
        }
        if (e(other.i, TRANSFORMATION)) {
            strategy = other.strategy;
            transformation = other.transformation;
            G = other.G;
        }
        i |= other.i;
    }
}
