/*
 * Receives an activity result and refreshes the battery checkbox only when the settings activity's
 * returnedFromBatterySettings flag is set; the result itself is never read.
 */
package app.screenlock.listener;

import androidx.activity.result.ActivityResultCallback;

import com.daltelix.neonmask.screenlock.LockSettingPreference;

public final class PermissionResultCallback implements ActivityResultCallback
{
    public final LockSettingPreference preference;

    public PermissionResultCallback(LockSettingPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onActivityResult(Object result) {
        // BatteryOptimizationClickListener clears this flag just before it launches settings, so
        // the refresh runs only if the flag is true again when the result arrives.
        if (preference.returnedFromBatterySettings)
            preference.updateBatteryCheckBox();
    }
}
