// Stand-in for Google Mobile Ads' logger (shrunk name l4.w90).
package l4;

import android.util.Log;

public final class w90 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.i(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
