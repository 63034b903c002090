package com.google.common.util.concurrent;

import com.google.common.collect.u3_2;

public class p_2 extends IllegalStateException {
    /**
     * Shared zero-length array, so an empty trace needs no new allocation.
     */
    static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    static final u3_2 EXCLUDED_CLASS_NAMES = u3_2.of(s_2.class.getName(), p_2.class.getName(), q_2.class.getName());

    public p_2(q_2 first, q_2 second) {
        super();
        throw null;
    }
}
