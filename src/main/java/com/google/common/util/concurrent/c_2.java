/*
 * Wraps a Throwable that must not be null; Preconditions.checkNotNull throws NullPointerException
 * when it is.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Preconditions;

public final class c_2 {
    public final Throwable a;

    static {
        new c_2(new Throwable("Failure occurred while trying to finish a future."));
    }

    public c_2(Throwable throwable) {
        this.a = Preconditions.checkNotNull(throwable);
    }
}
