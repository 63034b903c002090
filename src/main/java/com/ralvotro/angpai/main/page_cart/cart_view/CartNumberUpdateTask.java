/*
 * A timer task that CartQuantityClickListener schedules after a quantity tap. When it fires, it
 * hands an ActionRunnable to the UI thread of the activity hosting the tapped row. It uses code 11
 * for mode 0 (minus) and code 12 for any other mode (plus). The goods field carries the CartGoods
 * built by that tap.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.app.Activity;
import android.view.View;

import app.device.ActionRunnable;

import com.ralvotro.angpai.bean.cart_bean.CartGoods;

import java.util.TimerTask;

//购物车数量
public final class CartNumberUpdateTask extends TimerTask {
    public final int mode;
    public final View.OnClickListener listener;
    public final CartGoods goods;

    public CartNumberUpdateTask(View.OnClickListener listener, CartGoods goods, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.goods = goods;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The listener must be a CartQuantityClickListener whose row view sits in an
                // Activity, or these casts throw.
                Activity context = (Activity) ((CartQuantityClickListener) listener).baoView.getContext();
                context.runOnUiThread(new ActionRunnable(this, 11));
                break;
            }
            default: {
                Activity context = (Activity) ((CartQuantityClickListener) listener).baoView.getContext();
                context.runOnUiThread(new ActionRunnable(this, 12));
                break;
            }
        }
    }
}
