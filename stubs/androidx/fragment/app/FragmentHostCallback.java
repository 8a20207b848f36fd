// Stand-in for AndroidX's FragmentHostCallback: i is the hosting activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentHostCallback {
    public final Activity i;

    public FragmentHostCallback(Activity activity) {
        this.i = activity;
    }
}
