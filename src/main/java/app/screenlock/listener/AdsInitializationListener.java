/*
 * Gives one shared do-nothing listener for the mobile ads SDK's initialization-complete callback.
 */
package app.screenlock.listener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializationListener implements OnInitializationCompleteListener
{
    /**
     * The listener has no state, so callers can pass this one instance instead of creating new
     * ones.
     */
    public static final AdsInitializationListener INSTANCE = new AdsInitializationListener();

    @Override
    public void onInitializationComplete(final InitializationStatus status) {
        // The status is ignored
    }
}
