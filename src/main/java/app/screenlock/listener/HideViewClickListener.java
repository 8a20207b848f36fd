package app.screenlock.listener;

import android.view.View;

import com.daltelix.neonmask.screenlock.LockSettingPreference;

public final class HideViewClickListener implements View.OnClickListener {

    public final LockSettingPreference preference;

    public HideViewClickListener(LockSettingPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(View view) {
        // Only a visible tip is set to GONE. An invisible or gone tip is left alone.
        if (preference.batteryInfoTips.getVisibility() == View.VISIBLE)
            preference.batteryInfoTips.setVisibility(View.GONE);
    }
}
