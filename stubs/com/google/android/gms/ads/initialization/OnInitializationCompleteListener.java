// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told when the setup is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
