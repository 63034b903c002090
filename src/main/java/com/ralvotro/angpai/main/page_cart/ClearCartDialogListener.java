package com.ralvotro.angpai.main.page_cart;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

/**
 * Confirm dialog callbacks. The left button only closes it; the right button deletes the goods
 * from CartListTool.getInvalidChoiceGoods().
 */
public final class ClearCartDialogListener implements DialogUI.OnClickBack {
    @Override // com.lornelio.xbase.dialog.DialogUI.OnClickBack
    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override // com.lornelio.xbase.dialog.DialogUI.OnClickBack
    public final void onRight(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        CartListTool.deleteCartGoods(CartListTool.getInvalidChoiceGoods());
    }
}
