// Stand-in for AndroidX's FragmentHostCallback: getActivity() is the hosting activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentHostCallback {
    private final Activity activity;

    public FragmentHostCallback(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
