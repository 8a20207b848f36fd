package compat;

import android.content.Context;
import android.content.Intent;

public final class ServiceStarter {
    /**
     * From API 26 a service started while the app may be in the background must be started as a
     * foreground service, and it then has to call startForeground.
     */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
