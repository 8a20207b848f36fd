/*
 * Builds the PIN pad and clock pages and turns key taps into four-digit entries. Each full entry
 * is either checked against the saved PIN or used to set a new one. The mode flag is read at each
 * entry, and also when the pad page is built to pick its prompt.
 */
package pager;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.daltelix.neonmask.screenlock.Constant;
import com.daltelix.neonmask.screenlock.R;

import app.screenlock.listener.LockScreenCallback;

/**
 * Two pages: 0 the PIN pad, 1 the clock. A PIN is four digits kept in default preferences under
 * "PinCode". While Constant.isLockScreenMode is set the pad unlocks with the saved PIN; otherwise
 * it takes a new PIN twice and saves it, ending its activity with RESULT_OK.
 */
public class LockPagerAdapter extends PagerAdapter {
    public static final int PIN_LENGTH = 4;

    public final Activity activity;
    public final LockScreenCallback callback;
    /**
     * This is set only once page 1 is instantiated.
     */
    public LockScreenClock clock;
    /**
     * These views stay null until page 0 is instantiated. showDots and onPinEntered assume that
     * page exists.
     */
    public TextView dotsView;
    public TextView messageView;
    /**
     * Holds the digits typed so far. It is cleared on reaching four, so between taps it holds 0 to
     * 3 digits.
     */
    public final StringBuilder entered = new StringBuilder();
    /**
     * While a new PIN is set: its first entry, waiting for the confirmation.
     */
    public String firstEntry;

    public LockPagerAdapter(Activity activity, LockScreenCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Position 1 gets the clock, and every other position gets the pad.
        if (position == 1) {
            View page = inflater.inflate(R.layout.pin_clock_page, container, false);
            clock = new LockScreenClock(activity, page);
            container.addView(page);
            return page;
        }
        View page = inflater.inflate(R.layout.pin_keypad_page, container, false);
        dotsView = page.findViewById(R.id.pinDots);
        messageView = page.findViewById(R.id.pinMessage);
        messageView.setText(Constant.isLockScreenMode ? R.string.pin_enter : R.string.pin_new);
        ViewGroup keys = page.findViewById(R.id.pinKeys);
        for (int row = 0; row < keys.getChildCount(); row++) {
            ViewGroup keyRow = (ViewGroup) keys.getChildAt(row);
            for (int key = 0; key < keyRow.getChildCount(); key++) {
                // Every child of every row, delete included, routes to onKey. Each row must be a
                // ViewGroup or the cast above throws.
                keyRow.getChildAt(key).setOnClickListener(this::onKey);
            }
        }
        showDots();
        container.addView(page);
        return page;
    }

    public void onKey(View key) {
        // Delete on an empty entry does nothing.
        if (key.getId() == R.id.keyDelete) {
            if (entered.length() > 0) {
                entered.deleteCharAt(entered.length() - 1);
            }
        } else {
            // Every key other than delete must be a TextView, and its label is what gets appended.
            entered.append(((TextView) key).getText());
            if (entered.length() == PIN_LENGTH) {
                String pin = entered.toString();
                // The buffer is cleared before handling, so after a wrong PIN the next tap starts
                // a fresh entry.
                entered.setLength(0);
                onPinEntered(pin);
            }
        }
        showDots();
    }

    public void onPinEntered(String pin) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (Constant.isLockScreenMode) {
            // With no PIN saved, getString yields null and equals is false, so any entry shows the
            // wrong-PIN message.
            if (pin.equals(prefs.getString("PinCode", null))) {
                callback.unlock();
            } else {
                messageView.setText(R.string.pin_wrong);
            }
        } else if (firstEntry == null) {
            firstEntry = pin;
            messageView.setText(R.string.pin_confirm);
        } else if (firstEntry.equals(pin)) {
            prefs.edit().putString("PinCode", pin).apply();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // A mismatch drops the first entry, so both entries must be typed again.
            firstEntry = null;
            messageView.setText(R.string.pin_mismatch);
        }
    }

    public void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++) {
            // Two digits typed gives two of the first mark followed by two of the second.
            dots.append(i < entered.length() ? '\u25CF' : '\u25CB');
        }
        dotsView.setText(dots);
    }
}
