/*
 * Shows a full-screen lock overlay. onCreate picks a window type and flags by SDK level, inflates
 * the lock layout into a RelativeLayout that is added straight through the WindowManager, and
 * wires the slide-to-unlock view so its callbacks fade and scale the content and finish the
 * activity on unlock. onResume fills in the time and date, registers a minute-tick receiver that
 * keeps them current, starts the ripple animation and resumes the banner ad; onPause undoes these
 * steps and pulls the task back to the front. onDestroy removes the overlay and records in
 * MyApplication.lockScreenShown whether the screen closed without an unlock.
 */
package com.daltelix.neonmask.screenlock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltelix.neonmask.screenlock.pageradapter.RippleBackground;
import com.daltelix.neonmask.screenlock.pageradapter.TouchToUnLockView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import receiver.TimeTickReceiver;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SliderLockScreen extends AppCompatActivity {
    public WindowManager windowManager;
    public RelativeLayout rootLayout;
    /**
     * Banner created in code; it is paused, resumed and destroyed together with the activity
     * lifecycle.
     */
    public AdView adView;

    /**
     * Counts completed unlock gestures so onDestroy can tell a user unlock apart from any other
     * teardown.
     */
    public int unlockCount = 0;
    public TouchToUnLockView unlockView;
    public View contentContainer;

    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity;

    public TextView timeView, dateView;
    public TimeTickReceiver timeTickReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Choice by SDK level: 23 and 24 use TYPE_TOAST, 26 uses the overlay type with
        // show-when-locked, 27 and up use the overlay type with only in-screen layout, and every
        // other level (25, or below 23) uses TYPE_SYSTEM_ERROR. For example, SDK 25 passes the
        // outer test, matches neither inner case and lands in the last inner branch.
        if (sdkVersion > 24 || sdkVersion < 23) {
            if (sdkVersion == 26) {
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                        PixelFormat.TRANSLUCENT);
            } else if (sdkVersion >= 27) {
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSLUCENT);
            } else {
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                        PixelFormat.TRANSLUCENT);
            }
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                    PixelFormat.TRANSLUCENT);
        }
        // From API 28 the window may also draw into the display cutout along the short edges.
        if (sdkVersion >= 28) {
            params.layoutInDisplayCutoutMode |= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // The view added through this manager lives outside the activity's own window, so it stays
        // on screen until onDestroy removes it.
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        rootLayout = new RelativeLayout(getBaseContext());
        // The activity window gets the same parameters as the overlay.
        getWindow().setAttributes(params);
        getWindow().setNavigationBarColor(Color.BLACK);

        //Inflate from xml
        LayoutInflater.from(this).inflate(R.layout.slider_simple_lock, rootLayout);
        // No setContentView is called, so every later findViewById goes through rootLayout rather
        // than the activity.
        windowManager.addView(rootLayout, params);
        currentActivity = SliderLockScreen.this;

        unlockCount = 0;
        LinearLayout sliderLockScreen = rootLayout.findViewById(R.id.sliderBBG);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference holds a drawable resource id written as a decimal string, which
        // Integer.parseInt turns back into an int; when it is absent, bk_10 is used.
        String ID = sp.getString("bg_image", null);
        if (ID == null) {
            sliderLockScreen.setBackgroundResource(R.drawable.bk_10);
        } else {
            sliderLockScreen.setBackgroundResource(Integer.parseInt(ID));
        }

        timeView = rootLayout.findViewById(R.id.tvTime);
        dateView = rootLayout.findViewById(R.id.tvDate);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        LinearLayout adContainer = rootLayout.findViewById(R.id.adLayoutLock);
        adContainer.addView(adView);
        // The ad loads at once, inside adLayoutLock of the overlay.
        adView.loadAd(new AdRequest.Builder().build());


        //Get content container and unlock view and initialed
        contentContainer = rootLayout.findViewById(R.id.relel_ContentContainer);
        unlockView = rootLayout.findViewById(R.id.tulv_UnlockView);
        unlockView.setOnTouchToUnlockListener(new TouchToUnLockView.OnTouchToUnlockListener() {
            @Override
            public void onTouchUnlockArea() {
                if (contentContainer != null) {
                    // The colour is black with 0x66 alpha, about 40%, and dims the content while a
                    // finger rests on the unlock area.
                    contentContainer.setBackgroundColor(Color.parseColor("#66000000"));
                }
            }

            @Override
            public void onSlidKeyProgress(float progress) {
                if (contentContainer != null) {
                    // Alpha drops linearly with progress but never below 0.05, and scale grows up
                    // to 1.08. For example, progress 0.5 gives alpha 0.5 and scale 1.04, while
                    // progress 1 gives alpha 0.05 and scale 1.08.
                    contentContainer.setAlpha(Math.max(1.0f - progress, 0.05f));
                    contentContainer.setScaleX(Math.min(progress, 1.0f) * 0.08f + 1.0f);
                    contentContainer.setScaleY(Math.min(progress, 1.0f) * 0.08f + 1.0f);
                }
            }

            @Override
            public void onUnlock() {
                // The count is raised before finish so onDestroy sees the unlock.
                unlockCount++;
                finish();
            }

            @Override
            public void onSlideAbort() {
                // Restores the untouched look: full alpha, no dim and no scale.
                if (contentContainer != null) {
                    contentContainer.setAlpha(1);
                    contentContainer.setBackgroundColor(Color.TRANSPARENT);
                    contentContainer.setScaleX(1);
                    contentContainer.setScaleY(1);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The flag stays true when the activity is destroyed without an unlock and turns false
            // after one.
            if (unlockCount==0){
                MyApplication.lockScreenShown=true;
            }else {
                MyApplication.lockScreenShown=false;
            }
            if (adView != null) {
                adView.destroy();
            }
            // Removes the overlay window; a failure here, or from the ad, is caught and only
            // printed.
            windowManager.removeView(rootLayout);
            rootLayout.removeAllViews();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, which builds a new receiver each time.
        if (timeTickReceiver != null) {
            unregisterReceiver(timeTickReceiver);
        }
        MyApplication.lockScreenShown = true;
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Brings this task back to the front whenever the lock screen loses focus.
        am.moveTaskToFront(getTaskId(), 0);
        // Stop the ripple animation if it is running
        RippleBackground rippleBackground = unlockView.rippleView;
        // end() jumps the animation to its end, and clearing the flag lets onResume start it
        // again.
        if (rippleBackground.animationRunning) {
            rippleBackground.animatorSet.end();
            rippleBackground.animationRunning = false;
        }
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        MyApplication.lockScreenShown=true;
        Log.d("anim", "anim");
        // Fills the views at once so they need not wait for the first tick: the time uses 24-hour
        // HH:mm, and the date line reads as abbreviated weekday, comma, day number and abbreviated
        // month, all in the default locale.
        if (timeView != null && dateView != null) {
            Calendar calendar = Calendar.getInstance();
            String myTime = new SimpleDateFormat("HH:mm").format(calendar.getTime());
            timeView.setText(myTime);
            DateFormat datenumformat = new SimpleDateFormat("dd MMM");
            String date = datenumformat.format(new Date());
            DateFormat dayformat = new SimpleDateFormat("EEE");
            String day = dayformat.format(Calendar.getInstance().getTime());
            dateView.setText(day + ", " + date);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);  // Time ticks every minute
        // The receiver is handed the two text views so that it can update them on each tick.
        timeTickReceiver = new TimeTickReceiver(timeView, dateView);
        registerReceiver(timeTickReceiver, intentFilter);
        // Start the ripple animation if it is not running yet
        RippleBackground rippleBackground = unlockView.rippleView;
        if (!rippleBackground.animationRunning) {
            // The ripple views are made visible before the animator set starts.
            for (RippleBackground.RippleView rippleView : rippleBackground.rippleViewList) {
                rippleView.setVisibility(View.VISIBLE);
            }
            rippleBackground.animatorSet.start();
            rippleBackground.animationRunning = true;
        }
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed here and never passed to the superclass handler.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
