package navigation;

import android.content.Intent;

import com.daltelix.neonmask.screenlock.LockSettingPreference;
import com.daltelix.neonmask.screenlock.PermissionScreen2;
import com.daltelix.neonmask.screenlock.R;

/**
 * Ends onboarding: opens the settings screen after the given permission step.
 */
public final class NavigateRunnable implements Runnable {

    public final PermissionScreen2 activity;
    public final int step;

    public NavigateRunnable(PermissionScreen2 activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, LockSettingPreference.class));
        activity.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
        // Finishing removes the second permission screen, so Back does not return to it.
        activity.finish();
    }
}
