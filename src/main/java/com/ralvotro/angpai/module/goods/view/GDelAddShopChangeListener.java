/*
 * Keeps a shop row's quantity in step: each callback copies the new count from params[0] into both
 * the request bean and the row bean's goods detail.
 */
package com.ralvotro.angpai.module.goods.view;

import com.ralvotro.angpai.base.OnAppListener;

public final class GDelAddShopChangeListener implements OnAppListener.OnViewChangeListener {
    public final GDelAddShopView shopView;

    public GDelAddShopChangeListener(GDelAddShopView shopView) {
        this.shopView = shopView;
    }

    @Override
    public void onCallback(int option, Object... params) {
        // params[0] must be a boxed Double, and option is ignored.
        double mnum = (double) params[0];
        shopView.postBean.mnum = mnum;
        shopView.shopAddBean.goodsDetail.mnum = mnum;
    }
}
