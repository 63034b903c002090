/*
 * Node pairing a Runnable with the Executor it is meant for, with c linking to another node. The
 * shared instance d holds neither.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public final class d {
    public static final d d = new d();
    public final Executor b;
    public final Runnable a;
    public d c;

    public d(Runnable listener, Executor executor) {
        this.a = listener;
        this.b = executor;
    }

    public d() {
        this.a = null;
        this.b = null;
    }
}
