/*
 * Handles the set-PIN option. For kind 0, it launches SetPinCodeActivity from the lock settings
 * activity through pinResultLauncher, so the result goes to the callback registered for that
 * launcher. Any other kind raises the SetupState click count and moves it to 9.
 */
package app.screenlock.listener;

import android.content.Intent;
import android.view.View;

import setup.SetupState;

import com.daltelix.neonmask.screenlock.LockSettingPreference;
import com.daltelix.neonmask.screenlock.SetPinCodeActivity;

import java.util.Objects;

public final class SetPinClickListener implements View.OnClickListener {

    public final int kind;          // 0 -> LockSettingPreference, otherwise SetupState
    public final Object target;

    public SetPinClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind){
            case 0:
                LockSettingPreference lockSettingPreference = (LockSettingPreference) target;
                // This uses pinResultLauncher, not the lockResultLauncher that
                // PinToggleClickListener uses, so results from the same activity reach a different
                // callback.
                lockSettingPreference.pinResultLauncher.launch(new Intent(lockSettingPreference, SetPinCodeActivity.class), null);

                break;

            default:
                SetupState service = (SetupState) target;
                Objects.requireNonNull(service);
                ++service.clickCount;
                service.moveTo(9);
                break;
        }

    }
}
