package com.ralvotro.angpai.main.page_cart.cart_view;

import android.view.View;

import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_cart.pop.CartZhmzJtiPop;
import com.ralvotro.angpai.tools.SingleClickListener;

//购物车组合满赠阶梯
public final class CartZhmzJtiClickListener extends SingleClickListener {

    //视图
    public final CartZhmzJtiView zhmzJtiView;

    public CartZhmzJtiClickListener(CartZhmzJtiView zhmzJtiView) {
        this.zhmzJtiView = zhmzJtiView;
    }

    /**
     * Opens the tier popup with the bean as its only argument. ViewChangeDispatcher gets mode 0
     * here and mode 1 in CartZhmzClickListener.
     */
    @Override
    public final void onNoDoubleClick(View v) {

        //bean 为空 不允许点
        if (zhmzJtiView.bean == null) {
            return;
        }

        //弹框处理 传递参数
        BaseXPopup xPopup = new CartZhmzJtiPop(zhmzJtiView.getContext(), 1, new Object[]{zhmzJtiView.bean});
        //设置监听事件
        xPopup.setOnViewChangeListener(new ViewChangeDispatcher(this, 0));
        //显示
        xPopup.show();

    }
}
