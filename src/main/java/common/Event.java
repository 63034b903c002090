package common;

/**
 * An event handed to each registered listener.
 */
public interface Event {
    void invoke(Object listener);
}
