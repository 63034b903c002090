/*
 * Carries the goods add pop-up's change event back to the goods view. Every callback, whatever its
 * mode or arguments, asks the view's callback to reset the goods list.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import com.ralvotro.angpai.base.OnAppListener;

public final class GoodsAddChangeListener implements OnAppListener.OnViewChangeListener {
    public final GoodsAddClickListener owner;

    public GoodsAddChangeListener(GoodsAddClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int mode, Object... msg) {
        // callback is optional; when it is null the event is dropped.
        if (owner.goodsView.callback != null) {
            owner.goodsView.callback.resetGoodsList();
        }
    }
}
