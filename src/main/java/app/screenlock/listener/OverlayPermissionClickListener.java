/*
 * On a click from the first permission screen, opens the system screen where the user can allow
 * this app to draw over other apps.
 */
package app.screenlock.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.daltelix.neonmask.screenlock.PermissionScreen1;

public final class OverlayPermissionClickListener implements View.OnClickListener {

    public final PermissionScreen1 activity;

    public OverlayPermissionClickListener(PermissionScreen1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This settings screen exists from API 23 (M); on older versions the click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + activity.getPackageName()));
            // setFlags replaces any earlier flags with NEW_TASK, and the next two calls add
            // CLEAR_TOP and NO_HISTORY to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.startActivity(intent);
        }
    }
}
