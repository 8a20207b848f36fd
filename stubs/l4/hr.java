// Stand-in for Google Mobile Ads' flag registry (shrunk name l4.hr). Y7 allows the background
// setup; c(Context) would load flag overrides, and there are none here.
package l4;

import android.content.Context;

public final class hr {
    public static final qs Y7 = new qs(false);

    public static void c(Context context) {
    }
}
