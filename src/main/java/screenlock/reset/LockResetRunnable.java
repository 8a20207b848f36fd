/*
 * Sets the notificationPosted, handlingNotification and notificationRemoved flags of the given
 * LockNotificationListening back to false on each run, so all three are cleared together.
 */
package screenlock.reset;

import com.daltelix.neonmask.screenlock.service.LockNotificationListening;

public final class LockResetRunnable implements Runnable {
    public final LockNotificationListening lockService;

    public LockResetRunnable(LockNotificationListening lockNotificationListening) {
        this.lockService = lockNotificationListening;
    }

    @Override
    public final void run() {
        lockService.notificationPosted = false;
        lockService.handlingNotification = false;
        lockService.notificationRemoved = false;
    }
}
