/*
 * Routes the result of the cash register's pay request by code. Code 100 starts the payment
 * channel chosen by the bean's payType, 101 shows the message, and 102 hides the loading view.
 * Every callback first sets the activity's paymentPolling flag, which CashRegisterPollListener
 * checks before it schedules another poll.
 */
package com.ralvotro.angpai.module.pay_new;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.pay_bean.PayGetBean;
import com.ralvotro.angpai.bean.pay_bean.PostPayBean;
import com.ralvotro.angpai.main.page_cart.cart_view.ViewChangeDispatcher;
import com.ralvotro.angpai.module.pay.EwmPop;

import toast.ToastUtils;

public final class CashRegisterPayHttpListener implements OnAppListener.OnHttpListener {
    public final CashRegisterPayActivity activity;
    public final PostPayBean postPay;

    public CashRegisterPayHttpListener(CashRegisterPayActivity cashRegisterPayActivity, PostPayBean postPayBean) {
        this.activity = cashRegisterPayActivity;
        this.postPay = postPayBean;
    }

    public void onCallback(int type, Object... data) {
        activity.paymentPolling = true;
        PostPayBean postPayBean = postPay;
        String payType = postPayBean.payType;
        switch (type) {
            case 100:
                // payType 5 and 6 pass data[0] as a string to launchAlipay. Type 1 shows it as a
                // QR code in EwmPop with the amount and order number. Type 7 casts it to
                // PayGetBean for launchMiniProgram, and any other type just toasts it.
                switch (payType) {
                    case "6":
                    case "5":
                        PayHttpTools.launchAlipay(activity, String.valueOf(data[0]));
                        return;
                    case "1":
                        BaseXPopup popup = new EwmPop(activity, 1, new Object[]{String.valueOf(data[0]), postPayBean.payableAmount, postPayBean.orderNumber});
                        popup.setOnViewChangeListener(new ViewChangeDispatcher(this, 4));
                        popup.show();
                        return;
                    case "7":
                        PayHttpTools.launchMiniProgram(activity, (PayGetBean) data[0]);
                        return;
                    default:
                        ToastUtils.show(String.valueOf(data[0]));
                        return;
                }
            case 101:
                ToastUtils.show(String.valueOf(data[0]));
                return;
            case 102:
                activity.hideLoadingView();
                return;
            default:
                return;
        }
    }
}
