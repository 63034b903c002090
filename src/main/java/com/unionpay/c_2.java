package com.unionpay;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread handler callback (kind 1): a message carrying a Runnable runs it; other messages
 * are left to the handler.
 */
public class c_2 implements Handler.Callback {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
            return true;
        }
        return false;
    }
}
