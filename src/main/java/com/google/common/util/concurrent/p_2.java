/*
 * IllegalStateException subtype carrying two shared constants: an empty stack-trace array, and an
 * immutable set of the class names s_2, p_2 and CycleDetectingLockFactory.LockGraphNode.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableSet;

public class p_2 extends IllegalStateException {
    static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    static final ImmutableSet EXCLUDED_CLASS_NAMES = ImmutableSet.of(s_2.class.getName(), p_2.class.getName(), CycleDetectingLockFactory.LockGraphNode.class.getName());

    public p_2(CycleDetectingLockFactory.LockGraphNode first, CycleDetectingLockFactory.LockGraphNode second) {
        super();
        throw null;
    }
}
