/*
 * Handles the edit control in the cart top bar after hiding the search field's keyboard. When
 * AppUtils.isWzTypeOne() is false, it toggles the top view's background view between visible and
 * gone. The setting text reads 完成 while the background is visible and 编辑 while it is gone.
 * Otherwise it opens a CartZhenpinPop whose callbacks reach the top view's listener as command 104
 * through CartMenuChangeListener.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.view.View;

import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_cart.pop.CartZhenpinPop;
import com.ralvotro.angpai.tools.SingleClickListener;

import app.util2.AppUtils;
import keyboard.KeyboardUtils;

//购物车顶部编辑
public final class CartTopEditClickListener extends SingleClickListener {

    public final CartTopView topView;

    public CartTopEditClickListener(CartTopView topView) {
        this.topView = topView;
    }

    @Override
    public final void onNoDoubleClick(View v) {

        //关闭键盘
        KeyboardUtils.hideKeyboard(topView.getContext(), topView.searchEdit);

        //判断卫准类型
        if (!AppUtils.isWzTypeOne()) {

            //防止为空
            if (topView.backgroundView == null) return;

            //弹框操作
            if (topView.backgroundView.getVisibility() == View.VISIBLE) //打开了，就去关闭
            {
                // The background's visibility is the only state kept, so visible means edit mode
                // is on and this tap turns it off.
                topView.settingText.setText("编辑");
                topView.backgroundView.setVisibility(View.GONE);
            } else //未打开，打开去
            {
                topView.settingText.setText("完成");

                topView.backgroundView.setVisibility(View.VISIBLE);
            }

        } else {
            //弹框
            BaseXPopup xPopup = new CartZhenpinPop(topView.getContext(), 1);
            xPopup.setOnViewChangeListener(new CartMenuChangeListener(this));
            xPopup.show();
        }
    }
}
