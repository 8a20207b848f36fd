// Stand-in for Google Mobile Ads' second background initializer (shrunk name k3.j2_2): runs the
// setup's last step off the calling thread, as i2_2 does.
package k3;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class j2_2 extends i2_2 {
    public j2_2(m2_2 manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
