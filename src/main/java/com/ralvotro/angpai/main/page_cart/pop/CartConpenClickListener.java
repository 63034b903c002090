/*
 * A debounced click handler shared by three popups. The constructor's type picks both the action
 * and the popup class that the stored BaseXPopup is cast to. Type 0 opens the coupon list and
 * hides a CartConpenPop, type 1 dismisses a CartZhmzJtiPop, and any other type dismisses a
 * CartZhmzPop.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.view.View;

import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_home.coupon_new.CouponListActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class CartConpenClickListener extends SingleClickListener {

    public final int type;
    public final BaseXPopup popup;

    public CartConpenClickListener(BaseXPopup popup, int type) {
        super();
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // The cast in each branch must match the popup passed to the constructor; a type paired
        // with a different popup class throws ClassCastException on the click.
        switch (type) {
            case 0:
                CartConpenPop pop = (CartConpenPop) popup;
                CouponListActivity.launch(pop.getContext());
                pop.hide();
                break;
            case 1:
                CartZhmzJtiPop pop1 = (CartZhmzJtiPop) popup;
                pop1.dismiss();
                break;
            default:
                CartZhmzPop pop2 = (CartZhmzPop) popup;
                pop2.dismiss();
                break;
        }
    }

}
