/*
 * Tests the lock settings screen under Robolectric: the state shown when it opens, the slider and
 * PIN rows with the preference flags and lock service they switch, the set-PIN row, the rows that
 * open other screens, and the battery-exemption row. Helpers read which checkbox drawable a row's
 * ImageView was inflated from, click views by id, read preference flags and check the service that
 * was started or stopped. The screen field is replaced on each open(), so any click or assert that
 * follows refers to the latest instance. pinResult stands in for the PIN setter by returning a
 * chosen result code to the screen.
 */
package com.daltelix.neonmask.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import com.daltelix.neonmask.screenlock.service.LockScreenService;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The default shared preferences that the settings screen writes its flags to.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private LockSettingPreference screen;

    @Before
    public void serviceNotRunning() {
        // Some tests set the static LockScreenService.isRunning to true, so each test first resets
        // it to false and starts from the same state.
        LockScreenService.isRunning = false;
    }

    private void open() {
        screen = Robolectric.buildActivity(LockSettingPreference.class).setup().get();
    }

    private int box(int id) {
        // Returns the drawable resource of the ImageView's background, which tests compare with
        // R.drawable.check_box or uncheck_box.
        return shadowOf(((ImageView) screen.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private boolean flag(String key) {
        return prefs.getBoolean(key, false);
    }

    private void assertServiceStarted() {
        // getNextStartedService removes what it returns, so each such check sees only the starts
        // since the previous check.
        assertEquals(LockScreenService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
    }

    private void assertServiceStopped() {
        assertEquals(LockScreenService.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
    }

    /** Clicks a row that opens SetPinCodeActivity for a result and hands `resultCode` back. */
    private void pinResult(int row, int resultCode) {
        click(row);
        IntentForResult launched = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SetPinCodeActivity.class.getName(), launched.intent.getComponent().getClassName());
        // The screen gets the result as if SetPinCodeActivity had finished with resultCode and no
        // data.
        shadowOf(screen).receiveResult(launched.intent, resultCode, null);
    }

    @Test
    public void openingShowsTheStoredStateAndStartsTheService() {
        prefs.edit().putBoolean("LockScreen1", true).apply();
        // Grants the battery-optimization exemption before opening, so the optimize box shows
        // checked and "batteryStu" is stored.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        open();
        assertEquals(R.drawable.check_box, box(R.id.lockerSliderCheckBox));
        assertEquals(R.drawable.uncheck_box, box(R.id.lockerPinCheckBox));
        assertEquals(R.drawable.check_box, box(R.id.optimizeCheckBox));
        assertTrue(flag("batteryStu"));
        // The screen places a Google Mobile Ads AdView as the first child of its ad container.
        assertTrue(((LinearLayout) screen.findViewById(R.id.adLayoutSetting)).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertServiceStarted();

        LockScreenService.isRunning = true;
        open();
        // With the service marked running, opening the screen starts nothing.
        assertNull(shadowOf(screen).getNextStartedService());
    }

    @Test
    public void sliderRowSwitchesThePinLockOffAndTogglesTheService() {
        prefs.edit().putBoolean("PinCodeLockScreen", true).putBoolean("LockScreenUnlock", true).apply();
        LockScreenService.isRunning = true;
        open();
        // Turning on the slider lock turns off the PIN lock and starts the service, even though
        // isRunning is true.
        click(R.id.lockSliderBar);
        assertTrue(flag("LockScreen1"));
        assertFalse(flag("PinCodeLockScreen"));
        assertEquals(R.drawable.check_box, box(R.id.lockerSliderCheckBox));
        assertEquals(R.drawable.uncheck_box, box(R.id.lockerPinCheckBox));
        assertServiceStarted();

        click(R.id.lockSliderBar);
        assertFalse(flag("LockScreen1"));
        // Switching the slider off also clears "LockScreenUnlock" and stops the service.
        assertFalse(flag("LockScreenUnlock"));
        assertEquals(R.drawable.uncheck_box, box(R.id.lockerSliderCheckBox));
        assertServiceStopped();
    }

    @Test
    public void pinRowTurnsThePinLockOnThroughTheSetterAndOff() {
        prefs.edit().putBoolean("LockScreen1", true).putBoolean("LockScreenUnlock", true).apply();
        LockScreenService.isRunning = true;
        open();
        pinResult(R.id.lockPinBar, Activity.RESULT_CANCELED);
        // A cancelled PIN setter shows this toast and leaves the PIN lock off.
        assertEquals("No Pin Selected.", ShadowToast.getTextOfLatestToast());
        assertFalse(flag("PinCodeLockScreen"));

        pinResult(R.id.lockPinBar, Activity.RESULT_OK);
        assertTrue(flag("PinCodeLockScreen"));
        // The PIN lock and the slider lock exclude each other, so enabling one clears the other's
        // flag.
        assertFalse(flag("LockScreen1"));
        assertEquals(R.drawable.check_box, box(R.id.lockerPinCheckBox));
        assertEquals(R.drawable.uncheck_box, box(R.id.lockerSliderCheckBox));
        assertServiceStarted();

        // Clicking the row while the PIN lock is on turns it off directly, with no PIN setter
        // launched.
        click(R.id.lockPinBar);
        assertFalse(flag("PinCodeLockScreen"));
        assertFalse(flag("LockScreenUnlock"));
        assertServiceStopped();
    }

    @Test
    public void setPinRowTurnsThePinLockOnOnceThenReportsAChange() {
        open();
        pinResult(R.id.setPinBar, Activity.RESULT_OK);
        assertTrue(flag("PinCodeLockScreen"));
        // The first PIN set from this row also turns on the PIN lock and "LockScreenUnlock".
        assertTrue(flag("LockScreenUnlock"));
        assertServiceStarted();

        pinResult(R.id.setPinBar, Activity.RESULT_OK);
        assertEquals("You Pin Code Changed Now..", ShadowToast.getTextOfLatestToast());
        // A later PIN set from this row only reports the change with a toast and starts no
        // service.
        assertNull(shadowOf(screen).getNextStartedService());
    }

    @Test
    public void defaultLockRowOpensTheSystemPasswordScreen() {
        open();
        click(R.id.default_lock);
        assertEquals("android.app.action.SET_NEW_PASSWORD", shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void shareMoreAppsAndPrivacyRowsOpenTheirLinks() {
        open();
        click(R.id.shareApp);
        // The row starts a chooser whose EXTRA_INTENT is the share intent carrying the Play Store
        // link.
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), shared.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.moreApp);
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());

        click(R.id.privacy);
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(screen).getNextStartedActivity().getDataString());
        // With checkActivities(true), Robolectric throws when no activity can handle an intent, so
        // the second privacy click takes the path that shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.privacy);
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void batteryRowAsksForTheExemptionAndShowsIt() {
        open();
        assertEquals(R.drawable.uncheck_box, box(R.id.optimizeCheckBox));
        View tips = screen.findViewById(R.id.batteryInfoTips);
        click(R.id.batteryOptiBar);
        // The battery row first shows the tips panel; deny hides it and starts nothing.
        assertEquals(View.VISIBLE, tips.getVisibility());
        click(R.id.denyBtn);
        assertEquals(View.GONE, tips.getVisibility());

        click(R.id.batteryOptiBar);
        click(R.id.allowBtn);
        assertEquals(View.GONE, tips.getVisibility());
        IntentForResult launched = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", launched.intent.getAction());

        Intent changed = new Intent("android.os.action.POWER_SAVE_WHITELIST_CHANGED");
        // The change broadcast is delivered on the main looper, and idle() lets the screen handle
        // it and set returnedFromBatterySettings.
        app.sendBroadcast(changed);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.returnedFromBatterySettings);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // The exemption is granted before the result arrives, so the screen's check on return
        // finds it and updates the box and "batteryStu".
        shadowOf(screen).receiveResult(launched.intent, Activity.RESULT_OK, null);
        assertEquals(R.drawable.check_box, box(R.id.optimizeCheckBox));
        assertTrue(flag("batteryStu"));

        // A second change broadcast, after the screen has come back from the settings, makes it
        // mark its own intent to move on.
        app.sendBroadcast(changed);
        shadowOf(Looper.getMainLooper()).idle();
        // The screen relaunches its own intent, marked to move on.
        assertTrue(screen.getIntent().getBooleanExtra("ScreenNxt", false));
    }
}
