/*
 * Dialog button callback in which both the left and the right button only dismiss the dialog, with
 * no other action.
 */
package com.ralvotro.angpai.module.place;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

/**
 * 对话框回调：左右按钮均仅关闭对话框。
 * 与 {@link DismissDialogOnClickBack} 同构。
 */
public final class DismissDialogCallback implements DialogUI.OnClickBack {
    @Override
    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public final void onRight(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
