/*
 * Settings screen for the lock feature. It shows a banner ad and the lock-slider, PIN and
 * battery-optimisation toggles as check_box or uncheck_box drawables, and wires each row to a
 * listener object that is handed this activity. On creation it starts LockScreenService when
 * either lock option is stored as on and the service's static isRunning flag is false. On API 23
 * and later it also listens for power-save whitelist changes, mirrors the exemption into the
 * "batteryStu" preference and the checkbox, and relaunches itself with a "ScreenNxt" extra once
 * the app is exempt.
 */
package com.daltelix.neonmask.screenlock;

import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.daltelix.neonmask.screenlock.service.LockScreenService;

import compat.ServiceStarter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.screenlock.listener.BackgroundCollectionClickListener;
import app.screenlock.listener.BatteryOptimizationClickListener;
import app.screenlock.listener.HideViewClickListener;
import app.screenlock.listener.LockEnableResultCallback;
import app.screenlock.listener.LockToggleClickListener;
import app.screenlock.listener.PasswordClickListener;
import app.screenlock.listener.PermissionResultCallback;
import app.screenlock.listener.PinChangeResultCallback;
import app.screenlock.listener.PinToggleClickListener;
import app.screenlock.listener.PlayStoreClickListener;
import app.screenlock.listener.PreferenceHelper;
import app.screenlock.listener.PrivacyClickListener;
import app.screenlock.listener.SetPinClickListener;
import app.screenlock.listener.ShareClickListener;
import app.screenlock.listener.ShowBatteryTipsClickListener;
import app.screenlock.listener.WallpaperResultCallback;

public class LockSettingPreference extends AppCompatActivity {

    public static final int defaultValue = 0;
    public Context hostActivity;
    public ImageView lockSliderCheckBox, pinCheckBox;
    public AdView adView;
    public LinearLayout batteryInfoTips;
    public ImageView optimizeCheckBox;
    /**
     * Set by whitelistReceiver when a whitelist change arrives but the app is still not exempt
     * from battery optimisation.
     */
    public boolean returnedFromBatterySettings;
    public ActivityResultLauncher<Intent> lockResultLauncher;
    public ActivityResultLauncher<Intent> pinResultLauncher;
    public ActivityResultLauncher<Intent> wallpaperResultLauncher;
    public ActivityResultLauncher<Intent> batteryResultLauncher;

    /**
     * AndroidX only accepts registerForActivityResult before the activity reaches STARTED, so all
     * four launchers are created here in the constructor and stay valid for every later launch.
     * Each result callback is handed this activity so it can act on the result.
     */
    public LockSettingPreference() {
        this.lockResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LockEnableResultCallback(this));
        this.pinResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PinChangeResultCallback(this));
        this.wallpaperResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new WallpaperResultCallback(this));
        this.batteryResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.hostActivity = this;
        setContentView(R.layout.lock_prefs);
        // The banner is built in code, given its unit id from the banner_id string and added to
        // adLayoutSetting before the first load, so the layout file holds no AdView of its own.
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId(getResources().getString(R.string.banner_id));
        ((LinearLayout) findViewById(R.id.adLayoutSetting)).addView(this.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        RelativeLayout lockSliderBar = findViewById(R.id.lockSliderBar);
        this.lockSliderCheckBox = findViewById(R.id.lockerSliderCheckBox);
        // The slider toggle shows PreferenceHelper's stored state. When it is on and isRunning
        // reports the service as stopped, the service is started here, so opening settings brings
        // back a stopped lock service.
        if (PreferenceHelper.isLockScreen1Enabled(this)) {
            this.lockSliderCheckBox.setBackgroundResource(R.drawable.check_box);
            if (!LockScreenService.isRunning) {
                Intent intent = new Intent(this, LockScreenService.class);
                // API 26 and above go through ServiceStarter.startForegroundService; older
                // releases use plain startService.
                if (Build.VERSION.SDK_INT >= 26) {
                    ServiceStarter.startForegroundService(this, intent);
                } else {
                    startService(intent);
                }
            }
        } else {
            this.lockSliderCheckBox.setBackgroundResource(R.drawable.uncheck_box);
        }
        lockSliderBar.setOnClickListener(new LockToggleClickListener(this, 0));
        RelativeLayout lockPinBar = findViewById(R.id.lockPinBar);
        this.pinCheckBox = findViewById(R.id.lockerPinCheckBox);
        // The PIN toggle reads "PinCodeLockScreen" from the default preferences, false when
        // absent, and starts the service under the same isRunning check as the slider.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PinCodeLockScreen", false)) {
            this.pinCheckBox.setBackgroundResource(R.drawable.check_box);
            if (!LockScreenService.isRunning) {
                Intent intent2 = new Intent(this, LockScreenService.class);
                if (Build.VERSION.SDK_INT >= 26) {
                    ServiceStarter.startForegroundService(this, intent2);
                } else {
                    startService(intent2);
                }
            }
        } else {
            this.pinCheckBox.setBackgroundResource(R.drawable.uncheck_box);
        }
        lockPinBar.setOnClickListener(new PinToggleClickListener(this, 0));
        findViewById(R.id.setPinBar).setOnClickListener(new SetPinClickListener(this, 0));
        findViewById(R.id.default_lock).setOnClickListener(new PasswordClickListener(this, 0));
        findViewById(R.id.bGBar).setOnClickListener(new BackgroundCollectionClickListener(this));
        findViewById(R.id.shareApp).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.moreApp).setOnClickListener(new PlayStoreClickListener(this));
        findViewById(R.id.privacy).setOnClickListener(new PrivacyClickListener(this));
        // PowerManager.isIgnoringBatteryOptimizations only exists from API 23, so on older
        // releases the battery row is hidden instead of wired.
        if (Build.VERSION.SDK_INT >= 23) {
            this.batteryInfoTips = findViewById(R.id.batteryInfoTips);
            this.optimizeCheckBox = findViewById(R.id.optimizeCheckBox);
            Button denyBtn = findViewById(R.id.denyBtn);
            Button allowBtn = findViewById(R.id.allowBtn);
            denyBtn.setOnClickListener(new HideViewClickListener(this));
            allowBtn.setOnClickListener(new BatteryOptimizationClickListener(this));
            findViewById(R.id.batteryOptiBar).setOnClickListener(new ShowBatteryTipsClickListener(this, 0));
            // Watches POWER_SAVE_WHITELIST_CHANGED so the screen reacts when the exemption is
            // changed in system settings while this activity is alive.
            registerReceiver(this.whitelistReceiver, new IntentFilter("android.os.action.POWER_SAVE_WHITELIST_CHANGED"));
            updateBatteryCheckBox();
            // Returning here skips the hiding step below, which only runs on releases under API
            // 23.
            return;
        }
        findViewById(R.id.batteryOptiBar).setVisibility(View.GONE);
    }

    /**
     * Copies the system's current exemption into the "batteryStu" preference and the
     * optimizeCheckBox drawable: not exempt writes false and shows uncheck_box, exempt writes true
     * and shows check_box. optimizeCheckBox is only found in onCreate's API 23 branch, which this
     * method's own version check matches.
     */
    public final void updateBatteryCheckBox() {
        if (Build.VERSION.SDK_INT >= 23) {
            // "power" is the value of Context.POWER_SERVICE.
            if (!((PowerManager) getApplicationContext().getSystemService("power")).isIgnoringBatteryOptimizations(getPackageName())) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
                edit.putBoolean("batteryStu", false);
                edit.apply();
                this.optimizeCheckBox.setBackgroundResource(R.drawable.uncheck_box);
                return;
            }
            SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit2.putBoolean("batteryStu", true);
            edit2.apply();
            this.optimizeCheckBox.setBackgroundResource(R.drawable.check_box);
        }
    }

    /**
     * On a whitelist change an exempt app relaunches this activity from its own intent plus a
     * "ScreenNxt" extra, built with its parent stack through TaskStackBuilder. A still-restricted
     * app only sets returnedFromBatterySettings.
     */
    public BroadcastReceiver whitelistReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("android.os.action.POWER_SAVE_WHITELIST_CHANGED")) {
                if (((PowerManager) LockSettingPreference.this.getApplicationContext().getSystemService("power")).isIgnoringBatteryOptimizations(LockSettingPreference.this.getPackageName())) {
                    Intent intent2 = LockSettingPreference.this.getIntent();
                    intent2.putExtra("ScreenNxt", true);
                    // startActivities starts the rebuilt stack as a new task, so the fresh
                    // instance runs onCreate with the extra present.
                    TaskStackBuilder.create(LockSettingPreference.this).addNextIntentWithParentStack(intent2).startActivities();
                    return;
                }
                LockSettingPreference.this.returnedFromBatterySettings = true;
            }
        }
    };

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still valid.
        if (this.adView != null) {
            this.adView.destroy();
        }
        // The whitelist receiver is registered in onCreate from API 23 only.
        if (Build.VERSION.SDK_INT >= 23) {
            unregisterReceiver(this.whitelistReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.adView != null) {
            // The banner is paused and resumed along with the activity so it stops refreshing
            // while the screen is hidden.
            this.adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }
}
