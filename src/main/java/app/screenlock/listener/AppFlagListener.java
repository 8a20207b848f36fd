package app.screenlock.listener;

import events.Event;
import events.EventListener;

public final class AppFlagListener implements EventListener
{
    /**
     * Holds no state, so the single INSTANCE can be shared by every registration.
     */
    public static final AppFlagListener INSTANCE = new AppFlagListener();

    @Override
    public void handle(final Event event) {
        // The event is ignored
    }
}
