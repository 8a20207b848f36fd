/*
 * Checks under Robolectric that a started LockScreenService runs in the foreground with an ongoing
 * notification on a channel. On a screen-off broadcast it must start SliderLockScreen or
 * PinLockScreenActivity in a new task, chosen by two preference flags, and once destroyed it must
 * start nothing. The slider tests drag from the unlock circle by screen-width fractions either
 * side of 4/9 and expect the screen to finish or to restore its content. Other tests check the
 * clock text after a time tick and the notification listener's flags around its reset delay.
 */
package com.daltelix.neonmask.screenlock.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;

import com.daltelix.neonmask.screenlock.MyApplication;
import com.daltelix.neonmask.screenlock.PinLockScreenActivity;
import com.daltelix.neonmask.screenlock.SliderLockScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    /**
     * One application per test; its default preferences hold the flags that screenOff writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs only the main-looper tasks already due; delayed ones wait for idleFor, which the
     * notification test relies on.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * commit writes the flags synchronously, so they are in place before the broadcast is handled.
     * getNextStartedActivity removes what it returns, so each call sees only the start caused by
     * its own broadcast, or null when none happened.
     */
    private Intent screenOff(boolean slider, boolean pin) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("LockScreen1", slider).putBoolean("PinCodeLockScreen", pin).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffStartsTheLockThatIsOnAsNewTask() {
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
        assertTrue(LockScreenService.isRunning);
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertTrue(n != null && (n.flags & Notification.FLAG_ONGOING_EVENT) != 0 && n.getChannelId() != null);

        Intent slider = screenOff(true, false);
        assertEquals(SliderLockScreen.class.getName(), slider.getComponent().getClassName());
        assertTrue((slider.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent pin = screenOff(false, true);
        assertEquals(PinLockScreenActivity.class.getName(), pin.getComponent().getClassName());
        assertTrue((pin.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        service.destroy();
        assertFalse(LockScreenService.isRunning);
        // With the service destroyed, a screen-off broadcast must start no activity.
        assertNull(screenOff(true, false));
    }

    private SliderLockScreen drag(float fractionOfWidth) {
        ActivityController<SliderLockScreen> controller = Robolectric.buildActivity(SliderLockScreen.class).setup();
        idle();
        SliderLockScreen activity = controller.get();
        View root = activity.rootLayout;
        View circle = root.findViewById(com.daltelix.neonmask.screenlock.R.id.fram_UnLockContainer);
        assertTrue("overlay laid out", circle.getWidth() > 0);
        assertTrue("ripple pulses while resumed", activity.unlockView.rippleView.animationRunning);
        int[] r = new int[2], c = new int[2];
        root.getLocationOnScreen(r);
        circle.getLocationOnScreen(c);
        // Events are dispatched to the root, so the circle's centre is taken relative to the root:
        // a 120-pixel circle at screen (100, 500) inside a root at (0, 50) gives x 160, y 510.
        float x = c[0] - r[0] + circle.getWidth() / 2f, y = c[1] - r[1] + circle.getHeight() / 2f;
        // The two drag tests pass 4/9 of the width plus or minus 0.05; on a 1080-pixel display
        // that is about 534 or 426 pixels, against 480.
        float dx = activity.getResources().getDisplayMetrics().widthPixels * fractionOfWidth;
        touch(root, MotionEvent.ACTION_DOWN, x, y);
        touch(root, MotionEvent.ACTION_MOVE, x + dx / 2, y);
        touch(root, MotionEvent.ACTION_MOVE, x + dx, y);
        assertTrue("content fades while dragging", activity.contentContainer.getAlpha() < 1);
        touch(root, MotionEvent.ACTION_UP, x + dx, y);
        // Under Robolectric, finishing does not run the lifecycle by itself, so the controller
        // drives pause, stop and destroy before the unlock test checks the ripple and the shown
        // flag.
        if (activity.isFinishing()) controller.pause().stop().destroy();
        return activity;
    }

    private static void touch(View root, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time equals event time and meta state is 0; the event is recycled once dispatched,
        // since obtain takes it from a pool.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void longDragFromCircleUnlocks() {
        SliderLockScreen activity = drag(4f / 9 + 0.05f);
        assertTrue(activity.isFinishing());
        assertFalse(MyApplication.lockScreenShown);
        assertFalse(activity.unlockView.rippleView.animationRunning);
    }

    @Test
    public void shortDragRestoresContentAndStaysLocked() {
        SliderLockScreen activity = drag(4f / 9 - 0.05f);
        assertFalse(activity.isFinishing());
        assertTrue(MyApplication.lockScreenShown);
        View content = activity.contentContainer;
        // A delta of 0 demands that alpha and scale return to exactly 1.
        assertEquals(1f, content.getAlpha(), 0f);
        assertEquals(1f, content.getScaleX(), 0f);
    }

    @Test
    public void timeTickRewritesTimeAndDate() {
        SliderLockScreen activity = Robolectric.buildActivity(SliderLockScreen.class).setup().get();
        // Blanking both views first proves that the tick itself rewrote them.
        activity.timeView.setText("");
        activity.dateView.setText("");
        // Taking one time before and one after the broadcast lets the test pass when a minute
        // boundary falls between them.
        Date before = new Date();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        Date after = new Date();
        String time = activity.timeView.getText().toString(), date = activity.dateView.getText().toString();
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm"), day = new SimpleDateFormat("EEE, dd MMM");
        assertTrue(time, time.equals(hm.format(before)) || time.equals(hm.format(after)));
        assertTrue(date, date.equals(day.format(before)) || date.equals(day.format(after)));
    }

    @Test
    public void notificationFlagsAreSetThenResetAfterDelay() {
        LockNotificationListening listener = Robolectric.buildService(LockNotificationListening.class).create().get();
        StatusBarNotification sbn = new StatusBarNotification("p", "p", 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, 0L);
        listener.onNotificationPosted(sbn);
        assertTrue(listener.notificationPosted && listener.handlingNotification);
        listener.onNotificationRemoved(sbn);
        assertTrue(listener.notificationRemoved && listener.handlingNotification);
        // Idling alone runs nothing delayed, so the flags must still be set.
        idle();
        assertTrue("reset waits for the delay", listener.handlingNotification);
        // Advancing the clock by RESET_DELAY runs the delayed reset, which must clear all three
        // flags.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LockNotificationListening.RESET_DELAY));
        assertFalse(listener.notificationPosted || listener.handlingNotification || listener.notificationRemoved);
    }
}
