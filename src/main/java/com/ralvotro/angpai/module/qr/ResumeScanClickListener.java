/*
 * Dialog callback for a lookup that found no goods: either button calls resumeScan on the activity
 * held by the result callback, re-enabling both flags and restarting preview and decoding.
 */
package com.ralvotro.angpai.module.qr;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

/**
 * 结果相关操作
 */

public final class ResumeScanClickListener implements DialogUI.OnClickBack {
    public final CaptureResultCallback resultCallback;

    public ResumeScanClickListener(CaptureResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override public final void onLeft(DialogInterface dialogInterface) {
        resultCallback.activity.resumeScan();
    }

    @Override public final void onRight(DialogInterface dialogInterface) {
        resultCallback.activity.resumeScan();
    }
}
