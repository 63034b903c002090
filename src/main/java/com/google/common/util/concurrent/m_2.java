package com.google.common.util.concurrent;

public final class m_2 {
    /**
     * Built with the marker constructor, so it never registers a thread.
     */
    public static final m_2 c = new m_2(0);
    public volatile m_2 b;
    public volatile Thread a;

    public m_2() {
        AbstractFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Creates an instance without registering the current thread.
    public m_2(int marker) {
    }
}
