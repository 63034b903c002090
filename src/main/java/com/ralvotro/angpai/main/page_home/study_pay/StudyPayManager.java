package com.ralvotro.angpai.main.page_home.study_pay;

import android.app.Activity;

import java.util.ArrayDeque;
import java.util.HashMap;

import event.PendingEvent;

/**
 * The bank payment of a paid course, with the events waiting to be delivered. There is no bank
 * app here: a payment answers unpaid (cancelled) to its result relay.
 */
public final class StudyPayManager {
    public final ArrayDeque<PendingEvent> pending = new ArrayDeque<>();
    public DownloadCallback callback;

    public static HashMap<String, String> buildResult(String code, String msg) {
        return DownloadCallback.buildResult(code, msg);
    }

    public void startPay(Activity activity) {
        if (callback != null) {
            callback.hostActivity = activity;
            callback.deliver(buildResult("-1", "支付已取消"));
        }
    }

    public PendingEvent pollPending() {
        return pending.poll();
    }
}
