package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The background thread shared by the small look-ups that must not run on a looper thread.
 */
public final class ExecutorHolder {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
