/*
 * A timer task held by a CartItemChildClickListener. When its delay ends, it hands an
 * ActionRunnable to the activity that hosts the owner's cart view. It uses code 13 for mode 0 and
 * code 14 for any other mode. The goods field keeps the CartGoods given at construction, for the
 * runnable built with this task.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.app.Activity;

import app.device.ActionRunnable;

import com.ralvotro.angpai.bean.cart_bean.CartGoods;

import java.util.TimerTask;

//延时后在主线程执行的任务
public final class CartZhmzCloseTask extends TimerTask {

    public final int mode;
    public final CartItemChildClickListener owner;
    public final CartGoods goods;

    public CartZhmzCloseTask(CartItemChildClickListener owner, CartGoods goods, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // run executes on the Timer thread, so the work is posted to the UI thread.
                // owner.cartView's context must be an Activity.
                Activity context = (Activity) owner.getCartView().getContext();
                context.runOnUiThread(new ActionRunnable(this, 13));
                break;
            }
            default: {
                Activity context = (Activity) owner.getCartView().getContext();
                context.runOnUiThread(new ActionRunnable(this, 14));
                break;
            }
        }
    }
}
