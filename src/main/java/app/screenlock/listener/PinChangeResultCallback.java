/*
 * Handles the result of a PIN screen launch. On RESULT_OK with LockScreenUnlock already set, it
 * only confirms the change with a toast. Otherwise it turns on LockScreenUnlock and the PIN lock,
 * ticks the PIN checkbox and starts LockScreenService. Any other result code shows a toast and
 * changes nothing.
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

public final class PinChangeResultCallback implements ActivityResultCallback
{
    public final LockSettingPreference preference;

    public PinChangeResultCallback(LockSettingPreference preference)
    {
        this.preference = preference;
    }

    @Override
    public void onActivityResult(Object result)
    {
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK)
        {
            // Unlike LockEnableResultCallback, this branch neither switches off LockScreen1 nor
            // sets PinCodeLockScreen, so an existing lock setup stays as it was.
            if (PreferenceHelper.isLockScreenUnlocked(preference)) {
                Toast.makeText(preference.getApplicationContext(), "You Pin Code Changed Now..", Toast.LENGTH_LONG).show();
            } else {
                // Both the stored preference and Constant.lockScreenUnlocked are written, so
                // readers of either one see the same value.
                PreferenceHelper.setLockScreenUnlocked(preference, true);
                Constant.lockScreenUnlocked = true;
                PreferenceHelper.setPinCodeLockScreen(preference, true);
                preference.pinCheckBox.setBackgroundResource(R.drawable.check_box);
                Intent intent = new Intent(preference, LockScreenService.class);
                // API 26 and above go through ServiceStarter.startForegroundService; older
                // versions call startService directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ServiceStarter.startForegroundService(preference, intent);
                } else {
                    preference.startService(intent);
                }
            }
        } else
            Toast.makeText(preference.getApplicationContext(), "No Pin Selected.", Toast.LENGTH_LONG).show();

    }
}
