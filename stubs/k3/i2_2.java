// Stand-in for Google Mobile Ads' background initializer (shrunk name k3.i2_2): runs the setup's
// last step off the calling thread.
package k3;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class i2_2 implements Runnable {
    public final m2_2 manager;
    public final Context context;
    public final OnInitializationCompleteListener listener;

    public i2_2(m2_2 manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
