/*
 * On a click, opens the background collection screen from the lock settings activity. The screen
 * is started through that activity's wallpaper result launcher, so the chosen image is handled by
 * the callback registered for that launcher.
 */
package app.screenlock.listener;

import android.content.Intent;
import android.view.View;

import com.daltelix.neonmask.screenlock.LockSettingPreference;
import com.daltelix.neonmask.screenlock.R;
import com.daltelix.neonmask.screenlock.bg.BGCollection;

public final class BackgroundCollectionClickListener implements View.OnClickListener {

    public final LockSettingPreference preference;

    public BackgroundCollectionClickListener(LockSettingPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(View view) {
        // This is an explicit intent aimed at BGCollection, with the settings activity as its
        // context.
        Intent intent = new Intent(preference, BGCollection.class);
        preference.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
        // Launched through wallpaperResultLauncher, so the chosen background comes back to the
        // callback registered there.
        preference.wallpaperResultLauncher.launch(intent, null);
    }

}
