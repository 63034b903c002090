/*
 * On a debounced tap, hides the soft keyboard from the top view's search field and then sends
 * command 103 to the top view's listener, so that listener runs with the keyboard already closed.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;

import keyboard.KeyboardUtils;

//购物车顶部回调
public final class CartTopCallbackClickListener extends SingleClickListener {

    public final CartTopView topView;

    public CartTopCallbackClickListener(CartTopView topView) {
        this.topView = topView;
    }

    @Override
    public final void onNoDoubleClick(View v) {

        //关闭键盘
        KeyboardUtils.hideKeyboard(topView.getContext(), topView.searchEdit);

        //触发事件
        topView.getListener().onCallback(103);
    }
}
