/*
 * Button callback for the leave-page dialog: the left button only dismisses the dialog, while the
 * right button finishes the order confirmation activity without calling dismiss first.
 */
package com.ralvotro.angpai.module.place;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

/**
 * 退出确认 Dialog 的回调：取消 dismiss、确定直接 finish。
 */
public final class OrderSureExitDialogCallback implements DialogUI.OnClickBack {
    public final OrderSureActivity activity;

    public OrderSureExitDialogCallback(OrderSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public final void onRight(DialogInterface dialogInterface) {
        activity.finish();
    }
}
