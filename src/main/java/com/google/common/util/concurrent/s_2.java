/*
 * Loading the class creates the shared LazyLogger a, bound to s_2.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.MapMaker;

public abstract class s_2 {
    public static final LazyLogger a;

    static {
        MapMaker builder = new MapMaker();
        builder.weakKeys();
        builder.makeMap();
        a = new LazyLogger(s_2.class);
        new o_2();
    }
}
