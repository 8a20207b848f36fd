/*
 * Handles clicks on the PIN lock toggle. For kind 0, it reads PinCodeLockScreen. If that is on, it
 * turns off LockScreenUnlock and the PIN lock, clears the checkbox and stops a running
 * LockScreenService. If it is off, it launches SetPinCodeActivity through lockResultLauncher, so
 * turning the lock on is left to the result of that launch. Other kinds raise the SetupState click
 * count and move it to 8.
 */
package app.screenlock.listener;

import android.preference.PreferenceManager;
import android.view.View;

import setup.SetupState;

import com.daltelix.neonmask.screenlock.Constant;
import com.daltelix.neonmask.screenlock.LockSettingPreference;
import com.daltelix.neonmask.screenlock.R;
import com.daltelix.neonmask.screenlock.SetPinCodeActivity;
import com.daltelix.neonmask.screenlock.service.LockScreenService;

import java.util.Objects;

public final class PinToggleClickListener implements View.OnClickListener {

    public final int kind;          // 0 -> LockSettingPreference, otherwise SetupState
    public final Object target;

    public PinToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                LockSettingPreference lockSettingPreference = (LockSettingPreference) target;
                // The key is read directly here, not through PreferenceHelper; it is the same key
                // that setPinCodeLockScreen writes, and a key never written reads as false.
                if (PreferenceManager.getDefaultSharedPreferences(lockSettingPreference).getBoolean("PinCodeLockScreen", false)) {
                    PreferenceHelper.setLockScreenUnlocked(lockSettingPreference, false);
                    Constant.lockScreenUnlocked = false;
                    PreferenceHelper.setPinCodeLockScreen(lockSettingPreference, false);
                    lockSettingPreference.pinCheckBox.setBackgroundResource(R.drawable.uncheck_box);
                    if (LockScreenService.isRunning)
                        lockSettingPreference.stopService(new android.content.Intent(lockSettingPreference, LockScreenService.class));
                } else {
                    // Nothing is changed before the launch, so a cancelled PIN screen leaves the
                    // toggle off.
                    lockSettingPreference.lockResultLauncher.launch(new android.content.Intent(lockSettingPreference, SetPinCodeActivity.class), null);
                }
                break;
            default:
                SetupState service = (SetupState) target;
                Objects.requireNonNull(service);
                ++service.clickCount;
                service.moveTo(8);
                break;
        }



    }
}
