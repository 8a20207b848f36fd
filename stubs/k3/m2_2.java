// Stand-in for Google Mobile Ads' settings manager (shrunk name k3.m2_2). No ad network here:
// e(Context) opens a local channel, d(Context) marks the setup done and calls back every queued
// listener with the status; MyApplication holds the locks and flags as the real one has them.
package k3;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import l4.b10;

public final class m2_2 {
    private static m2_2 instance;

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Channel f;
    /** The request configuration. */
    public final Object g = new Object();

    public static synchronized m2_2 b() {
        if (instance == null) {
            instance = new m2_2();
        }
        return instance;
    }

    /** The initialization status handed to listeners. */
    public InitializationStatus a() {
        return new InitializationStatus();
    }

    /** Finishes the setup and calls back each queued listener. */
    public void d(Context context) {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            d = true;
            c = false;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(a());
        }
    }

    /** Opens the channel to the ads service, once. */
    public void e(Context context) {
        if (f == null) {
            f = new Channel();
        }
    }

    /** The channel to the ads service: here it keeps what it is handed. */
    public static final class Channel {
        public l2_2 statusListener;
        public b10 adapterCreator;

        public void l1(l2_2 statusListener) throws RemoteException {
            this.statusListener = statusListener;
        }

        public void o0(b10 adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }
    }
}
