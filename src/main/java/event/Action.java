package event;

/**
 * Something done to each listener in turn.
 */
public interface Action {
    void invoke(Object listener);
}
