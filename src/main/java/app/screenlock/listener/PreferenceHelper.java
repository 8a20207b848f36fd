/*
 * Reads and writes three boolean lock settings in the app's default shared preferences:
 * LockScreenUnlock, LockScreen1 and PinCodeLockScreen. Each reader returns false for a key that
 * has never been written.
 */
package app.screenlock.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {
    public static Boolean isLockScreenUnlocked(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("LockScreenUnlock", false);
    }

    public static Boolean isLockScreen1Enabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("LockScreen1", false);
    }

    /**
     * Each setter opens its own editor and commits with apply, which updates the in-memory values
     * at once and writes to disk in the background, so a read right after sees the new value.
     */
    public static void setLockScreenUnlocked(Context context, Boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The Boolean is unboxed for putBoolean, so a null value throws NullPointerException.
        editor.putBoolean("LockScreenUnlock", value);
        editor.apply();
    }

    public static void setPinCodeLockScreen(Context context, Boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("PinCodeLockScreen", value);
        editor.apply();
    }

    public static void setLockScreen1(Context context, Boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("LockScreen1", value);
        editor.apply();
    }
}
