/*
 * Receives the result of the background picker and stores the chosen ImageIndex string under
 * bg_image in the default shared preferences.
 */
package app.screenlock.listener;

import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.daltelix.neonmask.screenlock.LockSettingPreference;

public final class WallpaperResultCallback implements ActivityResultCallback
{
    public final LockSettingPreference preference;

    public WallpaperResultCallback(LockSettingPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onActivityResult(Object result) {
        android.content.Intent intent = ((ActivityResult) result).getData();
        // The result code is never checked; a result without a data intent is ignored, and one
        // with data is handled whatever its code.
        if (intent != null) {
            String stringExtra = intent.getStringExtra("ImageIndex");
            // The toast appears whenever data is present, even when the ImageIndex extra is
            // missing and nothing is saved.
            Toast.makeText(preference.getApplicationContext(), "Neon Mask Screen Lock Wallpaper Selected", Toast.LENGTH_LONG).show();
            if (stringExtra != null) {
                android.content.SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(preference).edit();
                edit.putString("bg_image", stringExtra);
                edit.apply();
            }
        }
    }
}
