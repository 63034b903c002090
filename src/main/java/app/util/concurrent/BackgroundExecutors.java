/*
 * Holds one shared thread pool, built once when the class loads and sized from the CPU count.
 */
package app.util.concurrent;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutors {

    public static final ThreadPoolExecutor executor;

    static {
        // With 4 cores the pool keeps 4 threads, grows to 9, and idle extra threads end after 20
        // seconds. A SynchronousQueue holds no tasks, so a task sent while all 9 are busy is
        // rejected.
        int cores = Runtime.getRuntime().availableProcessors();
        executor = new ThreadPoolExecutor(cores,
                cores * 2 + 1, 20, TimeUnit.SECONDS,
                new SynchronousQueue());
    }
}
