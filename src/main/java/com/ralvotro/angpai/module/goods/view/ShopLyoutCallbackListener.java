/*
 * Forwards any change from the shop popup opened by GDelShopOpenListener to the shop layout view's
 * own listener as code 100. The popup's code and params are dropped.
 */
package com.ralvotro.angpai.module.goods.view;

import com.ralvotro.angpai.base.OnAppListener;

public final class ShopLyoutCallbackListener implements OnAppListener.OnViewChangeListener {
    public final GDelShopOpenListener listener;

    public ShopLyoutCallbackListener(GDelShopOpenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallback(int callback, Object... params) {
        listener.shopLyoutView.getListener().onCallback(100);
    }
}
