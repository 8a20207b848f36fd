package pager;

import com.daltelix.neonmask.screenlock.SetPinCodeActivity;

/**
 * The PIN setter's pages: the lock screen's pages, with the pad taking a new PIN (SetPinCodeActivity
 * clears Constant.isLockScreenMode), so no unlock callback.
 */
public class PinPagerAdapter extends LockPagerAdapter {
    public PinPagerAdapter(SetPinCodeActivity activity) {
        super(activity, null);
    }
}
