// Stand-in for Google Mobile Ads' InitializationStatus: what the setup hands each
// OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
