/*
 * Handles the add-balance response. The loading dialog is dismissed first; code 200 then shows the
 * loading view and reloads the detail with refresh true, which keeps the goods list while
 * showOrder resets maxBalance. Other codes and failures only toast.
 */
package com.ralvotro.angpai.module.order;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;

class OrderDetailActivity$7 extends RequestBack<ResponseData<String>> {

    final OrderDetailActivity activity;
    public OrderDetailActivity$7(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<String> data) {
        activity.loadingDialog.dismiss();
        if (data.getCode() == 200) {
            activity.loadingView.showLoading();
            activity.loadOrderDetail(true);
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
