/*
 * Tests the PIN flow under Robolectric: choosing and confirming a PIN from the settings screen, a
 * confirmation that does not match, and unlocking, a wrong PIN and paging on the PIN lock screen.
 * Helpers find keypad buttons by their label and click them one per digit, read text views, and
 * send a three-event touch swipe to a ViewPager. lockScreen stores the saved PIN before it builds
 * the activity, so the screen reads that PIN when it is created. The lock-screen tests also check
 * the background resource and how many time-tick receivers are registered while the screen shows
 * and after it is destroyed.
 */
package com.daltelix.neonmask.screenlock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import receiver.TimeTickReceiver;

@RunWith(RobolectricTestRunner.class)
public class PinTest {
    /**
     * The default shared preferences, which hold "PinCode", "PinCodeLockScreen" and "bg_image" for
     * the screens under test.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Clicks the keypad's digit buttons under root, one per character of pin. */
    private static void enter(View root, String pin) {
        for (char c : pin.toCharArray()) key(root, String.valueOf(c)).performClick();
    }

    private static Button key(View view, String text) {
        // Depth-first search that returns the first Button whose label equals text, or null. For
        // "2" it returns the first button labelled exactly "2", never one labelled "20".
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = key(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A horizontal swipe of dx pixels dispatched to the pager. */
    private static void swipe(ViewPager pager, float dx) {
        long t = SystemClock.uptimeMillis();
        // A right swipe starts at x=50 and a left swipe at 50 - dx, so both stay in positive
        // coordinates. For dx=300 the touch goes 50, 200, 350; for dx=-300 it goes 350, 200, 50.
        float x = dx > 0 ? 50 : 50 - dx;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, 100, 0));
    }

    private ActivityController<PinLockScreenActivity> lockScreen(String savedPin) {
        // commit() writes synchronously, so the PIN is stored before the activity is built below.
        prefs.edit().putString("PinCode", savedPin).commit();
        Constant.isLockScreenMode = false;
        return Robolectric.buildActivity(PinLockScreenActivity.class).setup();
    }

    private static int wallpaper(PinLockScreenActivity lock) {
        // Returns the drawable resource that the lock screen's background was inflated from, so
        // tests can compare it with R.drawable ids.
        return shadowOf(lock.lockRootView.findViewById(R.id.pinLockBg).getBackground()).getCreatedFromResId();
    }

    private static long tickReceivers() {
        // Counts only receivers that are TimeTickReceiver instances, so other receivers the app
        // registers do not change the count.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof TimeTickReceiver).count();
    }

    @Test
    public void setConfirmAndSaveFromSettingsTurnsPinLockOn() {
        LockSettingPreference settings = Robolectric.buildActivity(LockSettingPreference.class).setup().get();
        settings.findViewById(R.id.lockPinBar).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivityForResult().intent;
        SetPinCodeActivity pin = Robolectric.buildActivity(SetPinCodeActivity.class, intent).setup().get();
        ViewPager root = pin.findViewById(R.id.myViewPager);
        // The PIN setter opens on pager item 1, where the keypad and message are.
        assertEquals(1, root.getCurrentItem());

        enter(root, "1234");
        // After the first four digits the message asks for confirmation and the activity stays
        // open.
        assertEquals(pin.getString(R.string.pin_confirm), text(root, R.id.pinMessage));
        assertFalse(pin.isFinishing());
        enter(root, "1234");

        assertTrue(pin.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        assertEquals("1234", prefs.getString("PinCode", null));
        // Hands the setter's result back to the settings screen, and that result is what turns on
        // "PinCodeLockScreen".
        shadowOf(settings).receiveResult(intent, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        assertTrue(prefs.getBoolean("PinCodeLockScreen", false));
    }

    @Test
    public void mismatchedConfirmationSaysSoAndStartsOver() {
        // Set before the build because the activity is created after this line; the other tests in
        // this class set it to false.
        Constant.isLockScreenMode = true;
        SetPinCodeActivity pin = Robolectric.buildActivity(SetPinCodeActivity.class).setup().get();
        View root = pin.findViewById(R.id.myViewPager);

        enter(root, "1234");
        enter(root, "5678");
        // The second entry does not match the first, and the message says so.
        assertEquals(pin.getString(R.string.pin_mismatch), text(root, R.id.pinMessage));
        enter(root, "5678");

        // After the mismatch, this third entry is taken as a new first PIN, so the screen asks to
        // confirm again and nothing is saved yet.
        assertEquals(pin.getString(R.string.pin_confirm), text(root, R.id.pinMessage));
        assertFalse(pin.isFinishing());
        assertNull(prefs.getString("PinCode", null));
        pin.onBackPressed();
        // Leaving with back before a confirmed PIN reports RESULT_CANCELED to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pin).getResultCode());
    }

    @Test
    public void savedPinUnlocksAndClearsLockScreenShown() {
        // Stores the drawable id as a string, the form that the lock screen reads back into its
        // background.
        prefs.edit().putString("bg_image", String.valueOf(R.drawable.bk_3)).commit();
        ActivityController<PinLockScreenActivity> controller = lockScreen("2580");
        PinLockScreenActivity lock = controller.get();
        View root = lock.lockRootView;
        assertEquals(R.drawable.bk_3, wallpaper(lock));
        assertFalse(text(root, R.id.pinTime).isEmpty());
        // While the screen is showing, exactly one time-tick receiver is registered; after destroy
        // none is left.
        assertEquals(1, tickReceivers());

        enter(root, "2580");
        assertEquals(1, lock.unlockState);
        assertTrue(lock.isFinishing());
        controller.pause().stop().destroy();

        assertFalse(MyApplication.lockScreenShown);
        assertEquals(0, tickReceivers());
    }

    @Test
    public void wrongPinSaysSoClearsDotsAndBackDoesNothing() {
        PinLockScreenActivity lock = lockScreen("2580").get();
        View root = lock.lockRootView;
        // With no "bg_image" stored, the background comes from bk_10.
        assertEquals(R.drawable.bk_10, wallpaper(lock));

        enter(root, "258");
        // After three of four digits, three positions show the first character and the last shows
        // the second.
        assertEquals("\u25CF\u25CF\u25CF\u25CB", text(root, R.id.pinDots));
        enter(root, "1");
        assertEquals(lock.getString(R.string.pin_wrong), text(root, R.id.pinMessage));
        // A wrong fourth digit shows the error message and resets all four positions to the second
        // character.
        assertEquals("\u25CB\u25CB\u25CB\u25CB", text(root, R.id.pinDots));
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // The back key press neither unlocks nor finishes the lock screen.
        assertEquals(0, lock.unlockState);
        assertFalse(lock.isFinishing());
    }

    @Test
    public void swipeRightShowsKeypadAndSwipeLeftReturnsToClock() {
        PinLockScreenActivity lock = lockScreen("2580").get();
        ViewPager pager = lock.lockRootView.findViewById(R.id.lockViewPager);
        View keypad = pager.findViewById(R.id.pinKeys);
        // The pager opens on item 1, the page without the keypad; item 0 holds the keypad.
        assertEquals(1, pager.getCurrentItem());
        assertFalse(keypad.isShown());

        swipe(pager, 300);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(keypad.isShown());
        swipe(pager, -300);
        assertEquals(1, pager.getCurrentItem());
        assertFalse(keypad.isShown());
    }
}
