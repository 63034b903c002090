package com.google.common.util.concurrent;

import androidx.media3.exoplayer.h0_2;

public final class d {
    public static final d d = new d();
    public final h0_2 b;
    public final u_2 a;
    public d c;

    public d(u_2 listener, h0_2 executor) {
        this.a = listener;
        this.b = executor;
    }

    /**
     * This form leaves listener and executor null, as in the shared instance d.
     */
    public d() {
        this.a = null;
        this.b = null;
    }
}
