/*
 * Handles an activity result for enabling the PIN lock. On RESULT_OK it updates the stored lock
 * flags and mirrors each one into the matching static field in Constant. It then ticks the PIN
 * checkbox and starts LockScreenService. Any other result code, including a cancel, leaves every
 * flag unchanged and only shows a toast.
 */
package app.screenlock.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.daltelix.neonmask.screenlock.Constant;
import com.daltelix.neonmask.screenlock.LockSettingPreference;
import com.daltelix.neonmask.screenlock.R;
import com.daltelix.neonmask.screenlock.service.LockScreenService;

import compat.ServiceStarter;

public final class LockEnableResultCallback implements ActivityResultCallback
{
    public final LockSettingPreference preference;

    public LockEnableResultCallback(LockSettingPreference preference)
    {
        this.preference = preference;
    }

    @Override
    public void onActivityResult(Object result)
    {
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK)
        {
            // If LockScreenUnlock is already set, the slider lock (LockScreen1) is switched off
            // and its checkbox cleared before the PIN lock is turned on below; otherwise
            // LockScreenUnlock becomes true.
            if (PreferenceHelper.isLockScreenUnlocked(preference)) {
                PreferenceHelper.setLockScreen1(preference, false);
                Constant.lockScreen1Enabled = false;
                preference.lockSliderCheckBox.setBackgroundResource(R.drawable.uncheck_box);
            } else {
                PreferenceHelper.setLockScreenUnlocked(preference, true);
                Constant.lockScreenUnlocked = true;
            }
            PreferenceHelper.setPinCodeLockScreen(preference, true);
            preference.pinCheckBox.setBackgroundResource(R.drawable.check_box);

            Intent intent = new Intent(preference, LockScreenService.class);
            // From Android O, ServiceStarter.startForegroundService is used to start the service;
            // older versions call startService directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ServiceStarter.startForegroundService(preference, intent);
            } else {
                preference.startService(intent);
            }
        } else
            Toast.makeText(preference.getApplicationContext(), "No Pin Selected.", Toast.LENGTH_LONG).show();

    }
}
