/*
 * Dialog buttons for the off-shelf hint: the left button only dismisses the dialog, and the right
 * button triggers back navigation on the runnable's context.
 */
package com.ralvotro.angpai.module.goods.fragment;

import android.app.Activity;
import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

public final class HintBackListener implements DialogUI.OnClickBack {
    public final OffShelfHintRunnable host;

    public HintBackListener(OffShelfHintRunnable r) {
        this.host = r;
    }

    @Override
    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public final void onRight(DialogInterface dialogInterface) {
        ((Activity) host.context).onBackPressed();
    }
}
