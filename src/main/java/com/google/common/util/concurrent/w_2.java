package com.google.common.util.concurrent;

import androidx.media3.exoplayer.h0_2;

import java.util.concurrent.Future;

public interface w_2 extends Future {
    /**
     * Registers a listener that runs on the given executor.
     */
    void a(u_2 listener, h0_2 executor);
}
