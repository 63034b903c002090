/*
 * On a debounced tap, hides the keyboard of the top view's search field and then sends command 102
 * to the top view's listener, so the keyboard is already closed when the listener runs.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;

import keyboard.KeyboardUtils;

public final class CartTopRefreshClickListener extends SingleClickListener {

    //购物车顶部
    public final CartTopView topView;

    public CartTopRefreshClickListener(CartTopView topView) {
        this.topView = topView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        //关闭键盘
        KeyboardUtils.hideKeyboard(topView.getContext(), topView.searchEdit);

        topView.getListener().onCallback(102);
    }
}
