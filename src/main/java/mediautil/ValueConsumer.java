package mediautil;

/**
 * Takes the values a producer hands out one by one.
 */
public interface ValueConsumer {
    void accept(Object value);
}
