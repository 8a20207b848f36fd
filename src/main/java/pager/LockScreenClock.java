package pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltelix.neonmask.screenlock.R;

import receiver.TimeTickReceiver;

/**
 * The clock on a PIN screen's front page. The time and date are filled in at once; the screen
 * that shows it registers timeTickReceiver with context to keep them current.
 */
public class LockScreenClock {
    public final Context context;
    public final TextView timeText;
    public final TextView dateText;
    public TimeTickReceiver timeTickReceiver;

    public LockScreenClock(Context context, View page) {
        this.context = context;
        this.timeText = page.findViewById(R.id.pinTime);
        this.dateText = page.findViewById(R.id.pinDate);
        new TimeTickReceiver(timeText, dateText).onReceive(context, new Intent(Intent.ACTION_TIME_TICK));
    }
}
