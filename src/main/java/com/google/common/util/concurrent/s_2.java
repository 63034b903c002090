package com.google.common.util.concurrent;

import com.google.common.collect.c5_2;
import com.google.common.collect.r4_2;

public abstract class s_2 {
    public static final v_2 a;

    static {
        // The built map settings are not kept; a is the only field this block sets.
        r4_2 builder = new r4_2();
        builder.d(c5_2.WEAK);
        builder.c();
        a = new v_2(s_2.class);
        new o_2();
    }
}
