/*
 * Dialog callbacks for the cart. The right button dismisses the dialog and deletes the goods that
 * CartListTool reports as invalid choices. The left button only dismisses it.
 */
package com.ralvotro.angpai.main.page_cart;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

public final class CartDialogClickListener implements DialogUI.OnClickBack {
    public final void onRight(final DialogInterface dialog) {
        dialog.dismiss();
        CartListTool.deleteCartGoods(CartListTool.getInvalidChoiceGoods());
    }

    public final void onLeft(final DialogInterface dialog) {
        dialog.dismiss();
    }
}
