/*
 * Starts the ads SDK's initialisation when the app process is created, handing it
 * AdsInitializationListener.INSTANCE. It also holds two static flags shared with other classes;
 * PinLockScreenActivity writes lockScreenShown.
 */
package com.daltelix.neonmask.screenlock;

import android.app.Application;
import android.os.RemoteException;

import java.util.Objects;

import k3.i2_2;
import k3.j2_2;
import k3.l2_2;
import k3.m2_2;
import k3.o_2;

import l4.b10;
import l4.hr;
import l4.n90;
import l4.qs;
import l4.w90;

import app.screenlock.listener.AdsInitializationListener;

public class MyApplication extends Application {
    public static boolean lockScreenShown;
    public static boolean backgroundLockPending;

    @Override
    public void onCreate() {
        super.onCreate();
        AdsInitializationListener listener = AdsInitializationListener.INSTANCE;
        m2_2 settingManager = m2_2.b();
        // Under the lock on settingManager.a there are three cases. If c is already set, the
        // listener is only added through b and onCreate returns. If d is set instead, the
        // listener's onInitializationComplete runs at once with a()'s result. Otherwise c is set
        // to true, so any later call takes the first branch, and setup continues below.
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(listener);
                return;
            } else if (settingManager.d) {
                listener.onInitializationComplete(settingManager.a());
                return;
            } else {
                settingManager.c = true;
                settingManager.b.add(listener);
            }
        }
        synchronized (settingManager.e) {
            try {
                settingManager.e(this);
                settingManager.f.l1(new l2_2(settingManager));
                settingManager.f.o0(new b10());
                Objects.requireNonNull(settingManager.g);
                Objects.requireNonNull(settingManager.g);
            } catch (RemoteException e) {
                w90.h("MobileAdsSettingManager initialization failed", e);
            }
            hr.c(this);
            // Both flags and hr.Y7 are read after hr.c(this). On the first match the remaining
            // work runs through n90.a with i2_2, on the second through n90.b with j2_2, and
            // otherwise settingManager.d(this) runs on the calling thread, as the log lines state.
            if (((Boolean) qs.a.e()).booleanValue() && ((Boolean) o_2.d.c.a(hr.Y7)).booleanValue()) {
                w90.b("Initializing on bg thread");
                n90.a.execute(new i2_2(settingManager, this, listener));
            } else if (((Boolean) qs.b.e()).booleanValue() && ((Boolean) o_2.d.c.a(hr.Y7)).booleanValue()) {
                n90.b.execute(new j2_2(settingManager, this, listener));
            } else {
                w90.b("Initializing on calling thread");
                settingManager.d(this);
            }
        }
    }
}
