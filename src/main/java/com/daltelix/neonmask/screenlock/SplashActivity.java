/*
 * Shows a splash layout for two seconds and then routes to the first screen still needed: the
 * overlay-permission screen, the notification-listener screen or the settings screen. The delay
 * comes from a Handler posting a static NavigationTask that holds the activity only weakly;
 * onDestroy removes it, and it does nothing if the activity is gone or finishing. Each route
 * starts the next activity with the slide transition and finishes the splash so it is not left on
 * the back stack.
 */
package com.daltelix.neonmask.screenlock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public Handler handler;
    public NavigationTask navigationTask;
    /**
     * Private preferences file "PermissionPreference", read by the navigation task for its skip
     * flags.
     */
    public SharedPreferences permissionPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set fullscreen flag
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // Initialize SharedPreferences
        permissionPrefs = getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);

        // Initialize handler and navigation task
        handler = new Handler();
        navigationTask = new NavigationTask(this);

        // Schedule navigation task after 2 seconds
        handler.postDelayed(navigationTask, 2000);
    }

    @Override
    public void onDestroy() {
        // Remove the pending navigation task
        handler.removeCallbacks(navigationTask);
        super.onDestroy();
    }

    // Static nested class holding only a weak reference to the activity
    public static class NavigationTask implements Runnable {
        public final WeakReference<SplashActivity> activityRef;

        public NavigationTask(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            SplashActivity activity = activityRef.get();
            // Guards against the task running after the activity has been collected or has begun
            // finishing.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            Intent intent;
            SharedPreferences prefs = activity.permissionPrefs;

            // Check first permission
            if (!prefs.getBoolean("_first_Perm1", false)) {
                // The "_first_Perm1" flag skips this check once it is set. Below API 23 overlays
                // need no runtime grant, so the flag is stored as true and the check is skipped on
                // later launches; from API 23 the flag is not written here, so the overlay check
                // runs on every launch until something else sets it.
                boolean needPermission;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    needPermission = !Settings.canDrawOverlays(activity);
                } else {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("_first_Perm1", true);
                    editor.apply();
                    needPermission = false;
                }

                if (needPermission) {
                    intent = new Intent(activity, PermissionScreen1.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
                    activity.finish();
                    return;
                }
            }

            // Check second permission
            if (!prefs.getBoolean("second_Perm2", false)) {
                // The secure setting lists the enabled notification listener components, and a
                // plain substring match on the package name decides whether this app is among
                // them; a null value counts as not enabled.
                String enabledListeners = Settings.Secure.getString(
                        activity.getContentResolver(), "enabled_notification_listeners");
                String pkgName = activity.getPackageName();
                boolean isEnabled = enabledListeners != null && enabledListeners.contains(pkgName);

                if (!isEnabled) {
                    intent = new Intent(activity, PermissionScreen2.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
                    activity.finish();
                    return;
                }
            }

            // Go to the settings screen
            intent = new Intent(activity, LockSettingPreference.class);
            // Reached only when both checks have passed or have been skipped by their flags.
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
            activity.finish();
        }
    }
}
