/*
 * Relays any popup callback to the cart top view's listener as command 104 and drops the incoming
 * cmd and args; it reaches the top view through the edit listener that owns it.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import com.ralvotro.angpai.base.OnAppListener;

//弹框回调，通知购物车顶部视图
public final class CartMenuChangeListener implements OnAppListener.OnViewChangeListener {
    public final CartTopEditClickListener owner;

    public CartMenuChangeListener(CartTopEditClickListener aThis) {
        owner = aThis;
    }

    @Override
    public final void onCallback(int cmd, Object... args) {
        owner.topView.getListener().onCallback(104);

    }
}
