package com.daltelix.neonmask.screenlock.service;

import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import screenlock.reset.LockResetRunnable;

/**
 * The notification listener the user enables on the second permission screen. Each posted or
 * removed notification raises its flags, which LockResetRunnable clears after RESET_DELAY ms.
 */
public class LockNotificationListening extends NotificationListenerService {
    public static final long RESET_DELAY = 1000;

    public boolean notificationPosted;
    public boolean handlingNotification;
    public boolean notificationRemoved;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        notificationPosted = true;
        handlingNotification = true;
        handler.postDelayed(new LockResetRunnable(this), RESET_DELAY);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        notificationRemoved = true;
        handlingNotification = true;
        handler.postDelayed(new LockResetRunnable(this), RESET_DELAY);
    }
}
