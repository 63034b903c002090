/*
 * Handles each payment-state poll result for the cash register screen. A true result clears
 * paymentPolling, converts the order into a PayCashBean, opens PayNewFinishActivity with that bean
 * and closes this screen.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Intent;

import androidx.emoji2.text.y_2;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.bean.pay_bean.PayCashBean;

import toast.ToastUtils;

public final class CashRegisterPollListener implements OnAppListener.OnHttpListener {
    public final CashRegisterPayActivity activity;

    public CashRegisterPollListener(CashRegisterPayActivity cashRegisterPayActivity) {
        this.activity = cashRegisterPayActivity;
    }

    public void onCallback(int type, Object... data) {
        // A false result schedules a retry after 2000 ms, but only while paymentPolling is still
        // true, so clearing the flag ends the loop. Code 101 just toasts the message.
        if (type == 100) {
            boolean isPaySuccessfully = (Boolean) data[0];
            if (isPaySuccessfully) {
                activity.paymentPolling = false;
                activity.hideLoadingView();
                
                PayCashBean cashBean = JSONTools.modelAconvertoB(activity.orderCommon, PayCashBean.class);
                Intent intent = new Intent(activity, PayNewFinishActivity.class);
                intent.putExtra("cashBean", cashBean);
                activity.startActivity(intent);
                // The pay screen is finished so that it leaves the back stack.
                activity.finish();
            } else if (activity.paymentPolling) {
                // poll the payment state again after a delay
                activity.payListView.postDelayed(new y_2(this, 10), 2000);
            }
        } else if (type == 101) {
            ToastUtils.show(String.valueOf(data[0]));
        }
    }
}
