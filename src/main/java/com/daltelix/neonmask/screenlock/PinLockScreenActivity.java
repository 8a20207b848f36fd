/*
 * Shows the lock screen as an overlay window. onCreate picks window parameters by API level,
 * inflates lock_screen into a RelativeLayout, adds it through WindowManager, and fills a ViewPager
 * from LockPagerAdapter. The adapter receives lockCallback, whose unlock marks the unlock and
 * finishes the activity. onResume registers the clock's minute-tick receiver and onPause
 * unregisters it, while the lifecycle methods write MyApplication.lockScreenShown to record
 * whether the lock was dismissed.
 */
package com.daltelix.neonmask.screenlock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import pager.LockPagerAdapter;
import pager.LockScreenClock;

import receiver.TimeTickReceiver;

import app.screenlock.listener.LockScreenCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PinLockScreenActivity extends AppCompatActivity {

    /**
     * Static handle to the live lock activity, set in onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity pinLockActivity;
    public WindowManager windowManager;
    public RelativeLayout lockRootView;
    public LockPagerAdapter pagerAdapter;
    /**
     * 0 while locked and 1 after lockCallback.unlock; onDestroy reads it.
     */
    public int unlockState = 0;

    public LockScreenCallback lockCallback = new LockScreenCallback() {
        @Override
        public void unlock() {
            unlockState = 1;
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams params;
        // Window type and flags depend on the release. 23–24 use TYPE_TOAST with the keyguard
        // flags, 26 uses TYPE_APPLICATION_OVERLAY with FLAG_SHOW_WHEN_LOCKED, and 27 and up use
        // TYPE_APPLICATION_OVERLAY with only FLAG_LAYOUT_IN_SCREEN. Everything else, which
        // includes 25 and releases below 23, gets TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT <= 24 && Build.VERSION.SDK_INT >= 23) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        } else if (Build.VERSION.SDK_INT == 26) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        } else if (Build.VERSION.SDK_INT >= 27) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        }

        if (Build.VERSION.SDK_INT >= 28) { //FOR heightcut for android notch
            params.layoutInDisplayCutoutMode |=
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        this.windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.lockRootView = new RelativeLayout(getBaseContext());
        getWindow().setAttributes(params);
        getWindow().setNavigationBarColor(Color.BLACK);
        View.inflate(this, R.layout.lock_screen, this.lockRootView);
        // The overlay view, not setContentView, carries the lock UI; onDestroy removes it from
        // this same WindowManager.
        this.windowManager.addView(this.lockRootView, params);
        // SetPinCodeActivity sets this same flag to false.
        Constant.isLockScreenMode = true;
        pinLockActivity = PinLockScreenActivity.this;
        unlockState = 0;

        RelativeLayout mPageBg = lockRootView.findViewById(R.id.pinLockBg);
        String bgValue = PreferenceManager.getDefaultSharedPreferences(this).getString("bg_image", null);
        // bg_image holds a drawable resource id as decimal text; when it is absent, the bk_10
        // drawable is used.
        int resource = bgValue == null ? R.drawable.bk_10 : Integer.parseInt(bgValue);
        mPageBg.setBackgroundResource(resource);

        this.pagerAdapter = new LockPagerAdapter(this, lockCallback);
        ViewPager viewPager = lockRootView.findViewById(R.id.lockViewPager);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the page at index 1 instead of index 0.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // A destroy without an unlock leaves lockScreenShown true, and a destroy after unlock
            // sets it false. The try covers removeView throwing when the view is no longer
            // attached.
            if (unlockState == 0) {
                MyApplication.lockScreenShown = true;
            } else {
                MyApplication.lockScreenShown = false;
            }
            windowManager.removeView(lockRootView);
            lockRootView.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tick receiver registered in onResume is unregistered here. The lock's own task is
        // then moved back to the front, so leaving the activity does not hide the lock.
        MyApplication.lockScreenShown = true;
        LockScreenClock clock = pagerAdapter.clock;
        TimeTickReceiver receiver = clock.timeTickReceiver;
        if (receiver != null) {
            clock.context.unregisterReceiver(receiver);
        }
        ((ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), 0);
    }

    @Override
    public void onResume() {
        MyApplication.lockScreenShown = true;
        LockScreenClock clock = this.pagerAdapter.clock;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TIME_TICK");
        // A new receiver is created on each resume and stored on the clock, so onPause unregisters
        // that same instance.
        TimeTickReceiver receiver = clock.timeTickReceiver = new TimeTickReceiver(clock.timeText, clock.dateText);
        clock.context.registerReceiver(receiver, filter);
        TextView timeText = clock.timeText;
        TextView dateText = clock.dateText;
        Log.d("anim", "anim");
        // TIME_TICK fires once a minute, so the text is filled in now instead of waiting for the
        // first tick. For example, Monday 3 June at 09:05 shows "09:05" and "Mon, 03 Jun" in an
        // English locale.
        if (timeText != null && dateText != null) {
            Calendar calendar = Calendar.getInstance();
            timeText.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
            String date = new SimpleDateFormat("dd MMM").format(new Date());
            dateText.setText(new SimpleDateFormat("EEE").format(Calendar.getInstance().getTime()) + ", " + date);
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back is swallowed without the superclass handling, so it cannot dismiss the lock.
        if (i == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
