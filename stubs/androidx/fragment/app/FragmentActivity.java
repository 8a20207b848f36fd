// Stand-in for AndroidX's FragmentActivity: an Activity that hosts fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
