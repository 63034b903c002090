/*
 * Holds an optional RuntimeException. The shared instances c and b are built only when
 * AbstractFuture.GENERATE_CANCELLATION_CAUSES is false; otherwise both stay null.
 */
package com.google.common.util.concurrent;

public final class a_2 {
    public static a_2 c;
    public static a_2 b;

    public final RuntimeException a;

    static {
        if (AbstractFuture.GENERATE_CANCELLATION_CAUSES) {
            c = null;
            b = null;
        } else {
            c = new a_2(false, null);
            b = new a_2(true, null);
        }
    }

    public a_2(boolean flag, RuntimeException exception) {
        this.a = exception;
    }
}
