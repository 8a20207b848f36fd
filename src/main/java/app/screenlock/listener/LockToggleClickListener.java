/*
 * Handles clicks on the slider lock toggle for two kinds of target, chosen by kind. With 0, the
 * target is the lock settings activity, and the click flips the LockScreen1 setting. It keeps the
 * stored preferences, the static fields in Constant, the checkboxes and LockScreenService in step
 * with that setting. With any other value, the target is a SetupState whose click count is raised
 * before it moves to 6.
 */
package app.screenlock.listener;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import setup.SetupState;

import com.daltelix.neonmask.screenlock.Constant;
import com.daltelix.neonmask.screenlock.LockSettingPreference;
import com.daltelix.neonmask.screenlock.R;
import com.daltelix.neonmask.screenlock.service.LockScreenService;

import compat.ServiceStarter;

import java.util.Objects;

public final class LockToggleClickListener implements View.OnClickListener {

    public final int kind;          // 0 -> LockSettingPreference, otherwise SetupState
    public final Object target;

    public LockToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
            switch (kind){
                case 0:
            LockSettingPreference lockSettingPreference = (LockSettingPreference) target;
            // Turning off: LockScreenUnlock and LockScreen1 are both cleared, in preferences and
            // in Constant, and the service is stopped only if it reports running.
            if (PreferenceHelper.isLockScreen1Enabled(lockSettingPreference)) {
                PreferenceHelper.setLockScreenUnlocked(lockSettingPreference, false);
                Constant.lockScreenUnlocked = false;
                PreferenceHelper.setLockScreen1(lockSettingPreference, false);
                Constant.lockScreen1Enabled = false;
                lockSettingPreference.lockSliderCheckBox.setBackgroundResource(R.drawable.uncheck_box);
                if (LockScreenService.isRunning)
                    lockSettingPreference.stopService(new Intent(lockSettingPreference, LockScreenService.class));
            } else {

                // Turning on: if LockScreenUnlock was already true, the PIN lock is switched off
                // and its checkbox cleared; otherwise LockScreenUnlock becomes true, so in both
                // cases it ends true.
                if (PreferenceHelper.isLockScreenUnlocked(lockSettingPreference)) {
                    PreferenceHelper.setPinCodeLockScreen(lockSettingPreference, false);
                    lockSettingPreference.pinCheckBox.setBackgroundResource(R.drawable.uncheck_box);
                } else {
                    PreferenceHelper.setLockScreenUnlocked(lockSettingPreference, true);
                    Constant.lockScreenUnlocked = true;
                }

                PreferenceHelper.setLockScreen1(lockSettingPreference, true);
                Constant.lockScreen1Enabled = true;
                lockSettingPreference.lockSliderCheckBox.setBackgroundResource(R.drawable.check_box);

                Intent intent = new Intent(lockSettingPreference, LockScreenService.class);

                // API 26 and above go through ServiceStarter.startForegroundService; older
                // versions call startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ServiceStarter.startForegroundService(lockSettingPreference, intent);

                } else {
                    lockSettingPreference.startService(intent);
                }
            }
                    break;

                default:
                    SetupState service = (SetupState) target;
                    // A null target throws NullPointerException here before the count changes; a
                    // target of another type already fails at the cast with ClassCastException.
                    Objects.requireNonNull(service);
                    ++service.clickCount;
                    // This toggle passes 6 to moveTo; the other setup listeners here pass 0, 7, 8
                    // and 9.
                    service.moveTo(6);
                    break;
       }


    }

}
