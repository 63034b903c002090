/*
 * Opens the shop picker. On a click it pairs the layout view's goodsDetail with each AccountItem
 * in its shopList and hands the resulting GdelShopAddBean list to GoodsDelshopPop as params[0]. It
 * then routes the popup's change callback to ShopLyoutCallbackListener.
 */
package com.ralvotro.angpai.module.goods.view;

import android.view.View;

import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.common.GdelShopAddBean;
import com.ralvotro.angpai.bean.min_bean.AccountItem;
import com.ralvotro.angpai.module.goods.pop.GoodsDelshopPop;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

public final class GDelShopOpenListener extends SingleClickListener {
    public final GDelShopLyoutView shopLyoutView;

    public GDelShopOpenListener(GDelShopLyoutView shopLyoutView) {
        super();
        this.shopLyoutView = shopLyoutView;
    }

    @Override
    public void onNoDoubleClick(View v) {

        List list = new ArrayList();

        // Each shopList element must be an AccountItem; an empty shopList opens the popup with no
        // rows.
        for (int i = 0; i < shopLyoutView.shopList.size(); i++) {
            list.add(new GdelShopAddBean(shopLyoutView.goodsDetail, (AccountItem) shopLyoutView.shopList.get(i)));
        }
        BaseXPopup goodsDelshopPop = new GoodsDelshopPop(shopLyoutView.getContext(), 1, new Object[]{list});
        goodsDelshopPop.setOnViewChangeListener(new ShopLyoutCallbackListener(this));
        goodsDelshopPop.show();
    }
}
