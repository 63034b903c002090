/*
 * Receives the balance that may be added to this order. On code 200 with an amount above 0.009, it
 * stores the amount as maxBalance, shows it formatted and reveals both add-balance rows. An amount
 * such as 0.005 leaves them hidden, and a failure is silent.
 */
package com.ralvotro.angpai.module.order;

import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.tools.PriceFormatter;

class OrderDetailActivity$4 extends RequestBack<ResponseData<Double>> {

    final  OrderDetailActivity activity;
    public OrderDetailActivity$4(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<Double> doubleResponseData) {
        if (doubleResponseData.getCode() == 200) {
            if (doubleResponseData.getContent() > 0.009) {
                // showOrder resets maxBalance to 0 and hides these rows, so any render after this
                // response hides them again.
                activity.maxBalance = doubleResponseData.getContent();
                activity.tvBalance.setText(PriceFormatter.format(doubleResponseData.getContent()));
                activity.llZjyeIn.setVisibility(View.VISIBLE);
                activity.llZjyeAll.setVisibility(View.VISIBLE);
            }
        } else {
            CmToast.showLong(activity, doubleResponseData.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {

    }
}
