package com.ralvotro.angpai.main.page_cart;

import com.ralvotro.angpai.bean.cart_bean.CartGoods;

import java.util.TimerTask;

/**
 * TimerTask that runs on the Timer's background thread and posts a CountdownRunnable to the UI
 * thread through the owner fragment's activity. That runnable then updates the quantity of goods.
 * Keeping goods here lets the runnable read them after the switch of threads.
 */
public final class CountdownTask extends TimerTask {
    public final CartItemChildClickListener owner;
    public final CartGoods goods;
    public final int mode;

    public CountdownTask(CartItemChildClickListener adapter, CartGoods goods, int cookie) {
        super();
        mode = cookie;
        owner = adapter;
        this.goods = goods;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // runOnUiThread is needed because Timer runs tasks on its own thread, while the
                // cart updates belong on the main thread.
                owner.fragment.getActivity().runOnUiThread(new CountdownRunnable(this,0));
                break;
            default:
                owner.fragment.getActivity().runOnUiThread(new CountdownRunnable(this,1));
                break;
        }
    }
}
