package app.screenlock.listener;

/**
 * Told by the lock screen's PIN pad once the right PIN has been entered.
 */
public interface LockScreenCallback {
    void unlock();
}
