/*
 * Confirm-dialog callbacks: the left button only closes the dialog, and the right one closes it
 * and deletes every currently selected cart good.
 */
package com.ralvotro.angpai.main.page_cart;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;
import com.ralvotro.angpai.bean.cart_bean.CartGoods;
import com.ralvotro.angpai.bean.cart_bean.ChoiceGoods;

import java.util.ArrayList;

public final class ChoiceGoodsDialogListener implements DialogUI.OnClickBack {
    @Override // com.lornelio.xbase.dialog.DialogUI.OnClickBack
    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override // com.lornelio.xbase.dialog.DialogUI.OnClickBack
    public final void onRight(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        // Each selected CartGoods is wrapped in a ChoiceGoods, and the whole list is built before
        // deleteCartGoods runs, so it reflects the selection at the moment of the click.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < CartListTool.getSelectedGoods().size(); i++) {
            CartGoods cartGoods = (CartGoods) CartListTool.getSelectedGoods().get(i);
            arrayList.add(new ChoiceGoods(cartGoods));
        }
        CartListTool.deleteCartGoods(arrayList);
    }
}
