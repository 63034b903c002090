/*
 * Shows modal alert dialogs whose button taps go to an OnClickBack. The left text becomes the
 * negative button and the right text the positive one. setCancelable(false) stops the back key and
 * outside taps from closing them, so they close only through a button.
 */
package com.lornelio.xbase.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Hint dialogs with a left and a right button.
 */
public class DialogUI {

    /**
     * One callback per button, each handed the dialog that was tapped.
     */
    public interface OnClickBack {
        void onLeft(DialogInterface dialog);

        void onRight(DialogInterface dialog);
    }

    public static void createHint(Context context, String title, String msg, String left, String right, OnClickBack back) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false)
                .setNegativeButton(left, (dialog, which) -> back.onLeft(dialog))
                .setPositiveButton(right, (dialog, which) -> back.onRight(dialog))
                .show();
    }

    public static void createHint(Context context, String msg, String right, OnClickBack back) {
        // Fills in a fixed title and left-button label, so the caller gives only the message and
        // the right button.
        createHint(context, "温馨提示", msg, "取消", right, back);
    }

    /**
     * One button, reported as onRight.
     */
    public static void createHintOne(Context context, String msg, String button, OnClickBack back) {
        new AlertDialog.Builder(context).setMessage(msg).setCancelable(false)
                .setPositiveButton(button, (dialog, which) -> back.onRight(dialog))
                .show();
    }
}
