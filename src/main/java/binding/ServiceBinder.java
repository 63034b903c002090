package binding;

import result.ResultChannel;

/**
 * A connection to a service, handed over under lock, and who is told about it.
 */
public final class ServiceBinder {
    public final byte[] lock = new byte[0];
    public Object listener;
    public ResultChannel connection;
    public boolean connected;

    public static void onConnectionSet(ServiceBinder binder) {
        binder.connected = binder.connection != null;
    }

    public void release() {
        connection = null;
        connected = false;
    }
}
