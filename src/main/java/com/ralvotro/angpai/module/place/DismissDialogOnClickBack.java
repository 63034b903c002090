/*
 * Dialog button callback where either button simply dismisses the dialog, behaving the same as
 * DismissDialogCallback.
 */
package com.ralvotro.angpai.module.place;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

/**
 * 对话框回调：左右按钮均仅关闭对话框。
 */
public final class DismissDialogOnClickBack implements DialogUI.OnClickBack {
    @Override
    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public final void onRight(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
