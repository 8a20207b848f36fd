// Stand-in for Glide's Executors (shrunk name a3.e_2): a posts to the main thread.
package a3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
