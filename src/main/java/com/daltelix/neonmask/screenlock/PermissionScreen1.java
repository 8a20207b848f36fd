/*
 * First onboarding step: asks for the draw-over-other-apps permission and moves on once it is
 * granted. It watches the "android:system_alert_window" app op. When that op turns allowed, it
 * records "_first_Perm1" in "PermissionPreference" and relaunches its own intent with "ScreenNxt".
 * A launch carrying that extra skips all setup and runs navigateRunnable after 450 ms.
 */
package com.daltelix.neonmask.screenlock;

import android.app.AppOpsManager;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.screenlock.listener.OverlayPermissionClickListener;
import app.screenlock.listener.PermissionScreenRunnable;

public class PermissionScreen1 extends AppCompatActivity {

    public static final int defaultScreen = 0;
    public AppOpsManager appOpsManager;
    public SharedPreferences permissionPrefs;
    public Handler delayHandler;

    /**
     * Called on changes to the watched op. It rechecks the mode for this app's own uid instead of
     * trusting the callback arguments, and on success passes itself to stopWatchingMode so no
     * further changes reach it.
     */
    public AppOpsManager.OnOpChangedListener opChangeListener = new AppOpsManager.OnOpChangedListener() {
        @Override
        public void onOpChanged(String str, String packageName) {
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    if (appOpsManager.checkOp("android:system_alert_window", android.os.Process.myUid(), getApplicationContext().getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                        appOpsManager.stopWatchingMode(this);
                        SharedPreferences.Editor edit = permissionPrefs.edit();
                        edit.putBoolean("_first_Perm1", true);
                        edit.apply();

                        Intent intent = PermissionScreen1.this.getIntent();
                        intent.putExtra("ScreenNxt", true);
                        TaskStackBuilder.create(PermissionScreen1.this).addNextIntentWithParentStack(intent).startActivities();
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException from the op check or the relaunch is only logged, leaving
                    // the screen as it was.
                    Log.d("FirstPermissionScreen", e.toString());
                }
            }
        }
    };

    public Runnable navigateRunnable = new PermissionScreenRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_view1);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The relaunched instance returns here, so permissionPrefs, appOpsManager and the
            // watch all stay unset; onDestroy's null checks rely on that.
            if (extras.getBoolean("ScreenNxt", false) == true) {
                delayHandler = new Handler();
                delayHandler.postDelayed(navigateRunnable, 450);
                return;
            }
        }
        permissionPrefs = getSharedPreferences("PermissionPreference", MODE_PRIVATE);

        Button first_Perm_btn = findViewById(R.id.getStartedBtn);
        appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            appOpsManager.startWatchingMode("android:system_alert_window", this.getPackageName(), opChangeListener);
        }
        first_Perm_btn.setOnClickListener(new OverlayPermissionClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Stops the watch and clears both fields. The delayed runnable is then removed so it
        // cannot run against a destroyed activity.
        if (opChangeListener != null) {
            if (appOpsManager != null) {
                appOpsManager.stopWatchingMode(opChangeListener);
                this.opChangeListener = null;
                this.appOpsManager = null;
            }
        }

        if (null != delayHandler) {
            delayHandler.removeCallbacks(navigateRunnable);
        }
        super.onDestroy();
    }
}
