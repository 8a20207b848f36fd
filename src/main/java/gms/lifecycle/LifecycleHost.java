package gms.lifecycle;

import android.app.Activity;

public interface LifecycleHost {
    /**
     * The activity hosting this, or null when detached.
     */
    Activity getHostActivity();
}
