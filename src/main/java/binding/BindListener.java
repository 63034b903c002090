package binding;

/**
 * Told when a bound service can be used.
 */
public interface BindListener {
    boolean isAvailable();
}
