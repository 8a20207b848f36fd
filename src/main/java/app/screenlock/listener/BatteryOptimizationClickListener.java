/*
 * On a click, sends the user to the system battery optimization settings for this app. It first
 * hides a visible battery tip and clears the returnedFromBatterySettings flag. It then launches
 * settings through the activity's battery result launcher, so the result reaches the callback
 * registered there.
 */
package app.screenlock.listener;

import android.os.Build;
import android.view.View;

import com.daltelix.neonmask.screenlock.LockSettingPreference;

public final class BatteryOptimizationClickListener implements View.OnClickListener {

    public final LockSettingPreference preference;

    public BatteryOptimizationClickListener(LockSettingPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(android.view.View view) {
        // A visible tip is hidden before leaving for settings.
        if (preference.batteryInfoTips.getVisibility() == View.VISIBLE)
            preference.batteryInfoTips.setVisibility(View.GONE);
        preference.returnedFromBatterySettings = false;
        // This settings action exists only from API 23; on older versions the click only hides the
        // tip and clears the flag.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                android.content.Intent intent = new android.content.Intent();
                intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                // The package URI names this app, so settings can open at this app's entry.
                intent.setData(android.net.Uri.parse("package:" + preference.getPackageName()));
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY);
                preference.batteryResultLauncher.launch(intent, null);
            } catch (android.content.ActivityNotFoundException unused) {
                android.content.Intent intent2 = new android.content.Intent();
                intent2.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                intent2.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY);
                preference.batteryResultLauncher.launch(intent2, null);
            }
        }
    }
}
