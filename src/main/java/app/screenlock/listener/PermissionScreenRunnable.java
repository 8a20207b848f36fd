/*
 * When run, moves from the first permission screen to the second with a slide transition, then
 * finishes the first so it leaves the back stack.
 */
package app.screenlock.listener;

import android.content.Intent;

import com.daltelix.neonmask.screenlock.PermissionScreen1;
import com.daltelix.neonmask.screenlock.PermissionScreen2;
import com.daltelix.neonmask.screenlock.R;

public final class PermissionScreenRunnable implements Runnable {

    public final PermissionScreen1 activity;

    public PermissionScreenRunnable(PermissionScreen1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, PermissionScreen2.class);
        activity.startActivity(intent);
        // overridePendingTransition is called right after startActivity so that the slide
        // animations apply to this switch.
        activity.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
        activity.finish();
    }
}
