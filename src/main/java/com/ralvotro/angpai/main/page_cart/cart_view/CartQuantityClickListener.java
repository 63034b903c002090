package com.ralvotro.angpai.main.page_cart.cart_view;

import android.view.View;

import com.ralvotro.angpai.bean.cart_bean.CartGoods;
import com.ralvotro.angpai.tools.ShopUtils;

import java.util.Timer;

import toast.ToastUtils;

/**
 * Handles the minus (mode 0) and plus (other modes) buttons of a cart row. Each tap moves the
 * item's pack number by one within its minimum and quantity limits and redraws the number text at
 * once. It also builds a CartGoods carrying the new temporary number. Sending is debounced: each
 * tap cancels the row view's earlier Timer and schedules a CartNumberUpdateTask 800 ms later, so
 * in a quick burst of taps only the last task fires, carrying the final count.
 */
public final class CartQuantityClickListener implements View.OnClickListener {

    public final int mode;
    public final CartBaoView baoView;

    public CartQuantityClickListener(CartBaoView baoView, int mode) {
        this.mode = mode;
        this.baoView = baoView;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // 减少商品数量
                CartBaoView _self = baoView;
                double packNum = _self.item.getPackNum();
                // At or below the minimum, the tap only shows a toast. For example, with minimum 2
                // and pack number 2, the count stays 2; with pack number 3 it drops to 2.
                if (packNum <= (double) _self.item.getMinimum()) {

                    // 判断是否是最小购买数量
                    ToastUtils.showToast("最少购买" + _self.item.getMinimum() + "份");
                } else {
                    // 更新数量
                    _self.item.setPackNum((packNum - 1));
                    // 封装选项
                    CartGoods cartGoods = new CartGoods();
                    // The combination id is sent empty; the goods are named by basket type and
                    // pack id, set as the id.
                    cartGoods.setFullCombinationId("");
                    cartGoods.setBasketType(_self.item.getBasketType());
                    cartGoods.setId(_self.item.getPackId());
                    cartGoods.setCartTempNumber(_self.item.getPackNum());
                    //更改
                    _self.numText.setText(ShopUtils.trimNumber(_self.item.getPackNum()));
                    // 定时器
                    if (_self.timer != null) {
                        // Cancelling the old Timer discards its pending task, so a stale count is
                        // not sent after a newer one.
                        _self.timer.cancel();
                    }
                    // A cancelled Timer cannot schedule again, so a new one is made and stored on
                    // the view for the next tap to cancel.
                    _self.timer = new Timer();
                    _self.timer.schedule(new CartNumberUpdateTask(this, cartGoods, 0), 800);
                }
                break;
            }
            default: {
                //增加商品数量
                CartBaoView _self = baoView;
                double packNum = _self.item.getPackNum();
                //是最大数量，不让加了
                if (packNum >= _self.item.getQuantity()) {
                    ToastUtils.showToast("最多购买" + _self.item.getQuantity() + "份");
                } else {
                    // 更新数量
                    _self.item.setPackNum(packNum + 1);
                    // 封装选项
                    CartGoods cartGoods = new CartGoods();
                    cartGoods.setFullCombinationId("");
                    cartGoods.setBasketType(_self.item.getBasketType());
                    cartGoods.setId(_self.item.getPackId());
                    cartGoods.setCartTempNumber(_self.item.getPackNum());
                    //更改
                    _self.numText.setText(ShopUtils.trimNumber(_self.item.getPackNum()));
                    // 定时器
                    if (_self.timer != null) {
                        _self.timer.cancel();
                    }
                    _self.timer = new Timer();
                    // Mode 1 tells the task the change came from the plus button.
                    _self.timer.schedule(new CartNumberUpdateTask(this, cartGoods, 1), 800);
                }
                break;
            }
        }
    }
}
