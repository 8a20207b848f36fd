/*
 * Drives the first-run path under Robolectric: the application start, the splash screen's choice
 * of first step, and the two permission screens. Each permission test clicks the screen's button,
 * grants the permission through a Robolectric shadow, then starts the screen again with the intent
 * it marked to move on. Helpers run an activity through its full setup, advance the main looper by
 * a set time, and read the next started activity while checking that the sender is finishing. In
 * the splash test each grant stays in place for the later launches, so the three launches must run
 * in the order shown.
 */
package com.daltelix.neonmask.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import k3.m2_2;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * The application under test. The permission grants and secure settings below are made through
     * it.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static void idle(long millis) {
        // Runs every main-looper task due within the given time. The callers use this to get past
        // delayed transitions; with 0 it runs only the tasks already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views and listeners exist before a test clicks them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The activity that `from` opened, checking that `from` went away. */
    private static String next(Activity from) {
        // getNextStartedActivity removes the intent it returns. A second call therefore sees only
        // later starts; if nothing was started it returns null and the call below throws, which
        // fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(from.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void appStartFinishesTheAdsSetup() {
        // The test sets fields d and f on this instance before onCreate and checks them, together
        // with b and c, afterwards.
        m2_2 ads = m2_2.b();
        ads.d = false;
        ads.f = null;
        ((MyApplication) app).onCreate();
        assertTrue(ads.d);
        assertFalse(ads.c);
        assertTrue(ads.b.isEmpty());
        assertNotNull(ads.f.statusListener);
    }

    @Test
    public void splashOpensTheFirstStepStillNeeded() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Two seconds of looper time get past the splash delay, so the splash has started its next
        // screen by the time next() reads it.
        idle(2000);
        assertEquals(PermissionScreen1.class.getName(), next(splash));

        // With the overlay grant in place, the splash skips the first permission screen and opens
        // the second.
        ShadowSettings.setCanDrawOverlays(true);
        splash = start(SplashActivity.class, null);
        idle(2000);
        assertEquals(PermissionScreen2.class.getName(), next(splash));

        // Listing the app's notification listener component in this secure setting counts as the
        // second grant, so the splash goes straight to the settings screen.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.service.LockNotificationListening");
        splash = start(SplashActivity.class, null);
        idle(2000);
        assertEquals(LockSettingPreference.class.getName(), next(splash));
    }

    @Test
    public void overlayGrantMovesOnToTheSecondScreen() {
        PermissionScreen1 screen = start(PermissionScreen1.class, new Intent(app, PermissionScreen1.class));
        screen.findViewById(R.id.getStartedBtn).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // No looper idle runs between setMode and the check below, so the screen records the grant
        // under "_first_Perm1" as soon as the mode changes.
        shadowOf(appOps).setMode(AppOpsManager.OP_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(screen.permissionPrefs.getBoolean("_first_Perm1", false));
        // The screen relaunches its own intent, marked to move on (TaskStackBuilder's start is not
        // recorded by Robolectric).
        Intent relaunch = screen.getIntent();
        assertTrue(relaunch.getBooleanExtra("ScreenNxt", false));

        PermissionScreen1 again = start(PermissionScreen1.class, relaunch);
        // 450 ms of looper time lets the relaunched screen, which carries "ScreenNxt", open the
        // second permission screen and finish.
        idle(450);
        assertEquals(PermissionScreen2.class.getName(), next(again));
    }

    @Test
    public void notificationAccessMovesOnToTheSettings() {
        PermissionScreen2 screen = start(PermissionScreen2.class, new Intent(app, PermissionScreen2.class));
        screen.findViewById(R.id.getStartedBtn2).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.service.LockNotificationListening");
        // idle(0) runs only the tasks already queued on the main looper, and that is enough for
        // the screen to see the new secure setting and store "second_Perm2".
        idle(0);
        assertTrue(screen.permissionPrefs.getBoolean("second_Perm2", false));
        // The screen relaunches its own intent, marked to move on (TaskStackBuilder's start is not
        // recorded by Robolectric).
        Intent relaunch = screen.getIntent();
        assertTrue(relaunch.getBooleanExtra("ScreenNxt", false));

        PermissionScreen2 again = start(PermissionScreen2.class, relaunch);
        idle(450);
        assertEquals(LockSettingPreference.class.getName(), next(again));
    }
}
