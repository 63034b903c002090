package util;

/**
 * Takes the result of work done off the main thread, once it is back on it.
 */
public interface ResultConsumer {
    void accept(Object result);
}
