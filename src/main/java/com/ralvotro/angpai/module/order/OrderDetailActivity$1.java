/*
 * Handles the order-detail response for OrderDetailActivity. On code 200 it shows the content,
 * renders the order through showOrder and, when hasGoodsData is false, chains the goods request
 * handled by OrderDetailActivity$2. Any other code, or a transport failure, shows the failed state
 * and a toast.
 */
package com.ralvotro.angpai.module.order;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.OrderCommon;

class OrderDetailActivity$1 extends RequestBack<ResponseData<OrderCommon>> {

    final OrderDetailActivity activity;
    /**
     * loadOrderDetail passes its refresh flag here. The first load (false) also fetches goods;
     * reloads (true) keep the goods already shown.
     */
    final boolean hasGoodsData;
    public OrderDetailActivity$1(OrderDetailActivity activity, boolean hasGoodsData) {
        this.activity = activity;
        this.hasGoodsData = hasGoodsData;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<OrderCommon> data) {
        if (data.getCode() == 200) {
            activity.loadingView.showData();

            activity.showOrder(data.getContent());

            if (!hasGoodsData) {
                CommonApi.buildOrderGoodsApi(activity.orderId).submit(new OrderDetailActivity$2(activity));
            }
        } else {
            activity.loadingView.showFaill();
            CmToast.showLong(activity, data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        activity.loadingView.showFaill();
        CmToast.showLong(activity, "加载失败，请检查网络是否通畅");
    }
}
