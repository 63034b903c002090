package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Delivers queued events to the subscribers of an event bus.
 */
public final class EventDispatcher {
    public final EventBus eventBus;

    public EventDispatcher(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void dispatch(PendingEvent pendingEvent) {
        eventBus.post(pendingEvent.event);
    }
}
