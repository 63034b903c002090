package session;

/**
 * The bank app payment under way; it is over once a result has come back.
 */
public final class PaySession {
    public static final PaySession instance = new PaySession();

    public boolean waiting;

    public void onResult() {
        waiting = false;
    }
}
