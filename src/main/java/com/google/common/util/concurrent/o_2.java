/*
 * Gives each thread its own list, created on that thread's first get with an initial capacity of
 * three.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.Lists;

public final class o_2 extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return Lists.newArrayListWithCapacity(3);
    }
}
