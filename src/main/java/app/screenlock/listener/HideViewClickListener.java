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
        // Only a visible tip (0) is set to GONE (8). An invisible or gone tip is left alone.
        if (preference.batteryInfoTips.getVisibility() == 0)
            preference.batteryInfoTips.setVisibility(8);
    }
}
