package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps a lock screen's clock: on each minute tick it writes the time as "HH:mm" and the date as
 * "EEE, dd MMM", the formats the screens use on resume.
 */
public class TimeTickReceiver extends BroadcastReceiver {
    public final TextView timeView;
    public final TextView dateView;

    public TimeTickReceiver(TextView timeView, TextView dateView) {
        this.timeView = timeView;
        this.dateView = dateView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction()) && timeView != null && dateView != null) {
            Date now = new Date();
            timeView.setText(new SimpleDateFormat("HH:mm").format(now));
            dateView.setText(new SimpleDateFormat("EEE, dd MMM").format(now));
        }
    }
}
