/*
 * Two-button dialog callbacks on a CartFragment: the left button closes the dialog and submits the
 * order, the right one closes it and opens CouponListActivity.
 */
package com.ralvotro.angpai.main.page_cart;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;
import com.ralvotro.angpai.main.page_home.coupon_new.CouponListActivity;

public final class CouponDialogListener implements DialogUI.OnClickBack {
    public final CartFragment fragment;

    public CouponDialogListener(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override // com.lornelio.xbase.dialog.DialogUI.OnClickBack
    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        this.fragment.submitOrder();
    }

    @Override // com.lornelio.xbase.dialog.DialogUI.OnClickBack
    public final void onRight(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        CouponListActivity.launch(this.fragment.getContext());
    }
}
