/*
 * Handles debounced taps on a cart goods row, and mode picks the action. Mode 0 flips the row
 * item's selection and then passes the cart's checked goods to CartListTool.updateSelection. Mode
 * 1 opens a number input popup that starts at the item's pack number. Any other mode wraps the
 * item's combination id, basket type and pack id in a one-element ChoiceGoods list for
 * CartListTool.deleteCartGoods. Each click reads baoView.item at that moment, so the listener acts
 * on whatever item the view currently holds.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.app.Activity;
import android.view.View;

import com.ralvotro.angpai.bean.cart_bean.ChoiceGoods;
import com.ralvotro.angpai.main.page_cart.CartListTool;
import com.ralvotro.angpai.main.page_cart.pop.XNumInputPop;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车组件
 */
public final class CartBaoClickListener extends SingleClickListener {

    /**
     * Fixed at construction: 0 toggles selection, 1 edits the quantity, and every other value
     * deletes the item.
     */
    public final int mode;
    public final CartBaoView baoView;

    public CartBaoClickListener(CartBaoView baoView, int mode) {
        this.mode = mode;
        this.baoView = baoView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (mode) {
            case 0: {

                //选择商品
                if (baoView.item.getSelection() == 1) {

                    // Only the value 1 counts as selected, and it is cleared to 0.
                    baoView.item.setSelection(0);
                } else {

                    // Any other value, not only 0, is treated as unselected and becomes 1, so the
                    // toggle only ever leaves 0 or 1.
                    baoView.item.setSelection(1);
                }
                // 获取购物车全部选择的商品的数量

                CartListTool.updateSelection(CartListTool.getCheckGoods());
                break;
            }
            case 1: {
                // 更新数量
                showUpdateNumberPop(baoView);
                break;
            }
            default: {

                //删除单个商品
                List<ChoiceGoods> cartChoice = new ArrayList<>();
                ChoiceGoods choiceGoods = new ChoiceGoods();
                // The delete entry names the goods by combination id, basket type and pack id,
                // with the pack id stored as the goods id.
                choiceGoods.setFullCombinationId(baoView.item.getCombinationId());
                choiceGoods.setType(baoView.item.getBasketType());
                choiceGoods.setGoodsId(baoView.item.getPackId());
                cartChoice.add(choiceGoods);
                // 删除购物车暂时存储的数据
                CartListTool.deleteCartGoods(cartChoice);
                break;
            }
        }
    }

    /**
     * 弹出修改数量
     */
    private void showUpdateNumberPop(final CartBaoView _self) {

        // This cast needs the row view to have an Activity context; any other context throws
        // ClassCastException here.
        Activity host = (Activity) _self.getContext();
        double beginNum = _self.item.getPackNum();

        android.support.v4.media.b callback = new android.support.v4.media.b(this, 19);
        XNumInputPop pop = new XNumInputPop(host, 2);
        pop.delegate = callback;
        // The popup gets the starting pack number twice: raw as initNum, and trimmed by
        // ShopUtils.trimNumber as the edit text below.
        pop.initNum = beginNum;
        // editNum is a static field, so it is set through the class rather than through this
        // pop instance.
        XNumInputPop.editNum.setText("" + ShopUtils.trimNumber(beginNum));
        // show comes last, after the delegate and both starting values are set.
        pop.show();
    }
}
