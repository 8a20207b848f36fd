/*
 * Registers a screen-off receiver when created and removes it when destroyed, and isRunning
 * mirrors that span. Each start posts an ongoing low-importance notification and makes the service
 * a foreground service. The receiver reads the preferences again on every broadcast, so changing a
 * lock setting needs no restart.
 */
package com.daltelix.neonmask.screenlock.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.daltelix.neonmask.screenlock.PinLockScreenActivity;
import com.daltelix.neonmask.screenlock.R;
import com.daltelix.neonmask.screenlock.SliderLockScreen;

import app.screenlock.listener.PreferenceHelper;

/**
 * Runs in the foreground while a lock is on and shows that lock's screen each time the screen goes
 * off: the slider lock when LockScreen1 is on, else the PIN lock when PinCodeLockScreen is on.
 */
public class LockScreenService extends Service {
    public static final String CHANNEL_ID = "lock_service";
    public static final int NOTIFICATION_ID = 1;
    /**
     * This static flag is true between onCreate and onDestroy. It also reads false in a fresh
     * process, because statics reset with the process.
     */
    public static boolean isRunning;

    /**
     * ACTION_SCREEN_OFF reaches only receivers registered in code.
     */
    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Class<?> lockScreen;
            // The slider is checked first, so when both locks are on, the slider lock is the one
            // shown.
            if (PreferenceHelper.isLockScreen1Enabled(context)) {
                lockScreen = SliderLockScreen.class;
            } else if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PinCodeLockScreen", false)) {
                lockScreen = PinLockScreenActivity.class;
            } else {
                // With neither lock enabled, the screen-off broadcast is ignored.
                return;
            }
            // A start from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws, so the
            // flag is required here.
            startActivity(new Intent(context, lockScreen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        // Notification channels exist only from API 26. Creating the same channel id again just
        // updates it, so repeating this on every start does no harm.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.lock_service_running))
                .setSmallIcon(R.drawable.check_box)
                .setOngoing(true)
                .build();
        // A service started through startForegroundService must reach startForeground quickly, or
        // the system stops it.
        startForeground(NOTIFICATION_ID, notification);
        // START_STICKY has the system recreate the service after killing it, with a null intent,
        // which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // This undoes the registration from onCreate. Without it the receiver would leak and keep
        // launching lock screens.
        unregisterReceiver(screenOffReceiver);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients only start the service.
        return null;
    }
}
