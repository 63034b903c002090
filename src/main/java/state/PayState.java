package state;

/**
 * State of the bank app payment in progress; reset when the payment ends.
 */
public final class PayState {
    public static final PayState current = new PayState();

    public boolean paying;

    public void reset() {
        paying = false;
    }
}
