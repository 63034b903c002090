/*
 * Dialog callback for a lookup that returned a code other than 200: both buttons call resumeScan
 * on the result callback's activity, restarting preview and decoding.
 */
package com.ralvotro.angpai.module.qr;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

public final class ResumeScanOnErrorListener implements DialogUI.OnClickBack {
    public final CaptureResultCallback resultCallback;

    public ResumeScanOnErrorListener(CaptureResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override public final void onLeft(DialogInterface dialogInterface) {
        resultCallback.activity.resumeScan();
    }

    @Override public final void onRight(DialogInterface dialogInterface) {
        resultCallback.activity.resumeScan();
    }
}
