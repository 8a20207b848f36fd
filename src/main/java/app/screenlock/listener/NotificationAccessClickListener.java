package app.screenlock.listener;

import android.content.Intent;
import android.view.View;

import com.daltelix.neonmask.screenlock.PermissionScreen2;

public final class NotificationAccessClickListener implements View.OnClickListener {

    public final PermissionScreen2 activity;

    public NotificationAccessClickListener(PermissionScreen2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The user turns this app's notification access on there; PermissionScreen2 watches the
        // setting and moves on.
        activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
