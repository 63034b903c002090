/*
 * Shows the loading state again, then reloads the detail, passing the activity's goodsLoaded flag.
 */
package com.ralvotro.angpai.module.order;

import com.lornelio.xbase.ui.load.ILoadRefresh;

/**
 * 订单详情加载失败后的重试: 重新请求详情, 商品已加载时不再请求商品。
 */
public final class DhbListener implements ILoadRefresh {
    public final OrderDetailActivity activity;

    public DhbListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadingView.showLoad();
        activity.loadOrderDetail(activity.goodsLoaded);
    }
}
