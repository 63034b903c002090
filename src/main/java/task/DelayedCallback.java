package task;

/**
 * Told once a background delay has passed.
 */
public interface DelayedCallback {
    void onDelayFinished();
}
