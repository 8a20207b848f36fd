/*
 * Handles a click on the battery tips control. For kind 0, it reveals the battery tips view on the
 * lock settings activity. Any other kind raises the SetupState click count and moves it to 7.
 * HideViewClickListener and BatteryOptimizationClickListener hide the same view again.
 */
package app.screenlock.listener;

import android.view.View;

import setup.SetupState;

import com.daltelix.neonmask.screenlock.LockSettingPreference;

import java.util.Objects;

public final class ShowBatteryTipsClickListener implements View.OnClickListener
{
    public final int kind;           // 0 -> LockSettingPreference, otherwise SetupState
    public final Object target;

    public ShowBatteryTipsClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final LockSettingPreference lockSettingPreference = (LockSettingPreference)this.target;
                // Only a gone tip is shown; an invisible one stays as it is.
                if (lockSettingPreference.batteryInfoTips.getVisibility() == View.GONE) {
                    lockSettingPreference.batteryInfoTips.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            }
            default: {
                final SetupState setupState = (SetupState)this.target;
                // A null target throws NullPointerException here before the click count changes.
                Objects.requireNonNull(setupState);
                ++setupState.clickCount;
                setupState.moveTo(7);
                break;
            }
        }
    }
}
