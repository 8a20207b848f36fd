/*
 * Handles a click on the password option. For kind 0, the lock settings activity opens the system
 * screen for setting a new device password. For any other kind, the SetupState target has its
 * click count raised and moves to 0.
 */
package app.screenlock.listener;

import android.view.View;

import setup.SetupState;

import com.daltelix.neonmask.screenlock.LockSettingPreference;

import java.util.Objects;

public final class PasswordClickListener implements View.OnClickListener {

    public final int kind;          // 0 -> LockSettingPreference, otherwise SetupState
    public final Object target;

    public PasswordClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                LockSettingPreference preference = (LockSettingPreference) target;
                // Plain startActivity is used, so no result comes back to any callback.
                preference.startActivity(new android.content.Intent("android.app.action.SET_NEW_PASSWORD"));
                break;
            default:
                SetupState service = (SetupState) target;
                Objects.requireNonNull(service);
                ++service.clickCount;
                service.moveTo(0);
                break;
        }
    }
}
