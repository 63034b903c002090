package com.google.common.util.concurrent;

import com.google.common.collect.a1_2;

import java.util.ArrayList;

public final class o_2 extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        a1_2.g(3, "initialArraySize");
        return new ArrayList<>(3);
    }
}
