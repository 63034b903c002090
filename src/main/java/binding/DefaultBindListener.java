package binding;

/**
 * Takes a bound service as usable once it is connected.
 */
public class DefaultBindListener implements BindListener {
    public final ServiceBinder binder;

    public DefaultBindListener(ServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean isAvailable() {
        return binder.connection != null;
    }
}
