package com.daltelix.neonmask.screenlock;

/**
 * Flags shared in memory. The lock flags mirror the stored preferences; isLockScreenMode tells
 * the PIN pad whether it unlocks (PinLockScreenActivity) or sets a PIN (SetPinCodeActivity).
 */
public class Constant {
    public static boolean isLockScreenMode;
    public static boolean lockScreen1Enabled;
    public static boolean lockScreenUnlocked;
}
