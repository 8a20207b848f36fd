// Stand-in for Glide's Util (shrunk name a3.j_2): a() asserts that it runs on the main thread.
package a3;

import android.os.Looper;

public final class j_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
