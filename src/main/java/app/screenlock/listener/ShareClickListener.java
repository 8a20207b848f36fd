/*
 * Shares a plain-text store link built from the running package's name, so the link always names
 * the installed build, through a system chooser.
 */
package app.screenlock.listener;

import android.content.Intent;
import android.view.View;

import com.daltelix.neonmask.screenlock.LockSettingPreference;

public final class ShareClickListener implements View.OnClickListener {

    public final LockSettingPreference activity;

    public ShareClickListener(LockSettingPreference activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser appears even when one app is the default for ACTION_SEND.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
