/*
 * Handles the order-cancel response. It always dismisses the loading dialog, and on code 200 it
 * marks the cached order cancelled and re-renders it through showOrder without asking the server
 * again.
 */
package com.ralvotro.angpai.module.order;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;

class OrderDetailActivity$6 extends RequestBack<ResponseData<String>> {

    final OrderDetailActivity activity;
    public OrderDetailActivity$6(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<String> data) {
        activity.loadingDialog.dismiss();

        if (data.getCode() == 200) {
            CmToast.showLong(activity, "取消成功");

            // Status -1 makes showOrder label the order cancelled, hide the pay and cancel buttons
            // and show buy-again.
            activity.order.setStatus(-1);
            activity.showOrder(activity.order);
        } else {
            CmToast.showLong(activity, data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        activity.loadingDialog.dismiss();
        CmToast.showLong(activity, "订单取消失败，请检查网络是否通畅");
    }
}
