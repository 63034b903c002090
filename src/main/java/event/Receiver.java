package event;

/**
 * Receives each listener of a set in turn.
 */
public interface Receiver {
    void accept(Object listener);
}
