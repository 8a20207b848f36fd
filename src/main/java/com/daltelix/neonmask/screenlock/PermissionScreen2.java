/*
 * Second onboarding step: asks for notification-listener access and moves on once this package
 * appears in the "enabled_notification_listeners" secure setting. A ContentObserver on that
 * setting records "second_Perm2" in "PermissionPreference" and relaunches the activity's own
 * intent with "ScreenNxt". That launch skips setup and runs navigateRunnable after 450 ms.
 */
package com.daltelix.neonmask.screenlock;

import android.app.TaskStackBuilder;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import navigation.NavigateRunnable;

import app.screenlock.listener.NotificationAccessClickListener;

public class PermissionScreen2 extends AppCompatActivity {
    public static final int defaultFlag = 0;
    public final Uri notificationListenersUri = Settings.Secure.getUriFor("enabled_notification_listeners");
    public ContentResolver contentResolver;
    public SharedPreferences permissionPrefs;
    public Handler delayHandler;

    /**
     * new Handler() binds to the looper of the thread that constructs the activity, so onChange is
     * delivered on that thread.
     */
    public final ContentObserver notificationObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Log.d("SecondPermissionScreen", selfChange + "");
            if (isNotificationServiceEnabled()) {
                SharedPreferences.Editor edit = PermissionScreen2.this.permissionPrefs.edit();
                edit.putBoolean("second_Perm2", true);
                edit.apply();
                Intent intent = PermissionScreen2.this.getIntent();
                intent.putExtra("ScreenNxt", true);
                TaskStackBuilder.create(PermissionScreen2.this).addNextIntentWithParentStack(intent).startActivities();
            }
        }

        // True when the setting's text is non-null and contains this package name as a substring;
        // a null setting gives false.
        private boolean isNotificationServiceEnabled() {
            String notificationFlat = Settings.Secure.getString(PermissionScreen2.this.getContentResolver(), "enabled_notification_listeners");
            String packageName = PermissionScreen2.this.getPackageName();
            return notificationFlat != null && notificationFlat.contains(packageName);
        }
    };

    public Runnable navigateRunnable = new NavigateRunnable(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_view2);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // On this path no observer is registered and contentResolver stays null, which
            // onDestroy checks for.
            if (extras.getBoolean("ScreenNxt", false) == true) {
                delayHandler = new Handler();
                delayHandler.postDelayed(navigateRunnable, 450);
                return;
            }
        }
        permissionPrefs = getSharedPreferences("PermissionPreference", MODE_PRIVATE);
        Button second_Perm_btn = findViewById(R.id.getStartedBtn2);
        second_Perm_btn.setOnClickListener(new NotificationAccessClickListener(this));
        contentResolver = getContentResolver();
        // Passing false for notifyForDescendants means only the setting's own URI is observed.
        contentResolver.registerContentObserver(notificationListenersUri, false, notificationObserver);
    }

    @Override
    public void onDestroy() {
        if (contentResolver != null && notificationObserver != null) {
            contentResolver.unregisterContentObserver(notificationObserver);
        }
        if (null != delayHandler) {
            // Removing the pending runnable keeps it from running after the activity is gone.
            delayHandler.removeCallbacks(navigateRunnable);
        }
        super.onDestroy();
    }
}
