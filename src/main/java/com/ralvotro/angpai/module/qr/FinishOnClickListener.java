/*
 * Dialog callback used when the camera cannot be opened: both the left and the right button finish
 * the CaptureActivity it was given, so scanning cannot go on.
 */
package com.ralvotro.angpai.module.qr;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

/**
 * 点击确定，结束页面
 */
public final class FinishOnClickListener implements DialogUI.OnClickBack {
    public final CaptureActivity activity;

    public FinishOnClickListener(CaptureActivity activity) {this.activity = activity;}

    @Override public final void onLeft(DialogInterface dialog) {
        activity.finish();
    }
    @Override public final void onRight(DialogInterface dialog) {
        activity.finish();
    }
}
