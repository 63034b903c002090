package event;

/**
 * An event waiting to be delivered off the posting thread.
 */
public final class PendingEvent {
    public final Object event;

    public PendingEvent(Object event) {
        this.event = event;
    }
}
