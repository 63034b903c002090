package concurrent;

import java.util.concurrent.CountDownLatch;

/**
 * Lets one thread wait until another has stored a result and opened it.
 */
public final class ResultWaiter {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void open() {
        latch.countDown();
    }

    public void await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
