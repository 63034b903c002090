/*
 * Handles the buy-again response. The loading dialog is dismissed first on every outcome. Code 200
 * toasts that the goods were added to the cart and sends GET_CARTNUM so listeners can refresh the
 * cart count; other codes and failures only toast.
 */
package com.ralvotro.angpai.module.order;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.bean.base.ResponseData;

class OrderDetailActivity$5 extends RequestBack<ResponseData<String>> {

    final OrderDetailActivity activity;
    public OrderDetailActivity$5(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<String> data) {
        activity.loadingDialog.dismiss();

        if (data.getCode() == 200) {
            CmToast.showLong(activity, "已添加到购物车");
            MyEvent.sendEvent(EventCode.GET_CARTNUM);
        } else {
            CmToast.showLong(activity, data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        activity.loadingDialog.dismiss();
        CmToast.showLong(activity, "再次购买失败，请检查网络是否通畅");
    }
}
