/*
 * AbstractFuture that reports itself cancelled whenever its field a holds an a_2.
 */
package com.google.common.util.concurrent;

public final class x_2 extends AbstractFuture implements AbstractFuture.Trusted {
    @Override
    public final boolean isCancelled() {
        return this.a instanceof a_2;
    }
}
