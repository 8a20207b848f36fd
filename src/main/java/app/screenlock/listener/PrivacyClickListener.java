/*
 * Opens the privacy policy address, read from a string resource, in whichever app handles
 * ACTION_VIEW for it. The settings activity passed in supplies both the string and the context
 * that starts the new activity.
 */
package app.screenlock.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.daltelix.neonmask.screenlock.LockSettingPreference;
import com.daltelix.neonmask.screenlock.R;

public final class PrivacyClickListener implements View.OnClickListener {

    public final LockSettingPreference activity;

    public PrivacyClickListener(LockSettingPreference activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uri.parse does not validate, so a malformed resource string still builds an intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url)));
        // As in PlayStoreClickListener, a missing browser gives a short toast instead of a crash.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }
}
