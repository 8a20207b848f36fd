package app.screenlock.listener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AppFlagListener implements OnInitializationCompleteListener
{
    /**
     * Holds no state, so the single INSTANCE can be shared by every registration.
     */
    public static final AppFlagListener INSTANCE = new AppFlagListener();

    @Override
    public void onInitializationComplete(final InitializationStatus status) {
        // The status is ignored
    }
}
