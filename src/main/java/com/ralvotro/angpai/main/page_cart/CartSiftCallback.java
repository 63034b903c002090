package com.ralvotro.angpai.main.page_cart;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.cart_bean.CartSiftBean;

/**
 * Applies a filter bean from a view callback to the fragment's list and reloads it. The event type
 * is ignored, and values[0] must be a CartSiftBean or the cast throws.
 */
public final class CartSiftCallback implements OnAppListener.OnViewChangeListener {
    public final CartFragment fragment;

    public CartSiftCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    public final void onCallback(int type, Object ...values) {
        CartSiftBean bean = (CartSiftBean) values[0];
        fragment.listView.setSiftBean(bean);
        fragment.listView.refreshLoading();
    }
}
