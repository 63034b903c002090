package events;

import android.os.Handler;

/**
 * A registered listener and the handler its events are posted on.
 */
public final class ListenerEntry {
    public Handler handler;
    public Object listener;
}
