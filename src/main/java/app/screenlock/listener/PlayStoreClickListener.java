/*
 * On a click, asks the system to view a fixed store web page listing the developer's apps,
 * starting from the lock settings activity.
 */
package app.screenlock.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.daltelix.neonmask.screenlock.LockSettingPreference;

public final class PlayStoreClickListener implements View.OnClickListener {

    public final LockSettingPreference activity;

    public PlayStoreClickListener(LockSettingPreference activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // An https URI with the VIEW action can be handled by whichever app the system resolves
        // for it, such as a browser.
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        // startActivity throws ActivityNotFoundException when no app handles VIEW for this URI. A
        // short toast is shown instead of crashing.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }
}
