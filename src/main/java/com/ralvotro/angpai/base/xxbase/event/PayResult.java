package com.ralvotro.angpai.base.xxbase.event;

/**
 * Posted on the EventBus when WeChat answers a payment: status 1 paid, 0 failed, with its text.
 */
public class PayResult {
    public final int status;
    public final String msg;

    public PayResult(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }
}
