/*
 * On a debounced tap, opens the combination gift popup for a cart row. The view's bean goes in as
 * the popup's only argument, and the popup's callbacks are routed through a ViewChangeDispatcher
 * in mode 1. Taps do nothing while the bean is null.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.view.View;

import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_cart.pop.CartZhmzPop;
import com.ralvotro.angpai.tools.SingleClickListener;

//购物车组合满赠组件
public final class CartZhmzClickListener extends SingleClickListener {

    public final CartZhmzView zhmzView;

    public CartZhmzClickListener(CartZhmzView _self) {
        zhmzView = _self;
    }

    //点击事件
    @Override
    public final void onNoDoubleClick(View v) {

        //bean 为空 不允许点
        if (zhmzView.bean == null) {
            return;
        }

        //弹框处理 传递参数
        BaseXPopup xPopup = new CartZhmzPop(zhmzView.getContext(), 1, new Object[]{zhmzView.bean});

        //设置监听事件
        xPopup.setOnViewChangeListener(new ViewChangeDispatcher(this, 1));
        //显示
        xPopup.show();

    }
}
