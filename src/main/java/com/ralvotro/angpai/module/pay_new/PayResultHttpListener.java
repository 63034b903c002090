/*
 * Context-based counterpart of CashRegisterPayHttpListener. Code 100 starts the channel chosen by
 * the bean's payType, 101 toasts the message, and 102 hides the loading view when the context is a
 * BaseXActivity. Unlike the register listener, it sets no polling flag, and its QR popup gets a
 * NoOpViewChangeListener.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Context;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.pay_bean.PayGetBean;
import com.ralvotro.angpai.bean.pay_bean.PostPayBean;
import com.ralvotro.angpai.module.pay.EwmPop;

import toast.ToastUtils;

public final class PayResultHttpListener implements OnAppListener.OnHttpListener {
    public final PostPayBean postPay;
    public final Context context;

    public PayResultHttpListener(PostPayBean postPayBean, Context context) {
        this.postPay = postPayBean;
        this.context = context;
    }

    public void onCallback(int type, Object... data) {
        PostPayBean postPayBean = postPay;
        String payType = postPayBean.payType;
        Context context = this.context;
        switch (type) {
            case 100:
                // payType 5 and 6 pass data[0] as a string to launchAlipay. Type 1 shows it as a
                // QR code with the amount and order number, and any other type toasts it. Type 7
                // needs data[0] to be a PayGetBean, as PayJsonCallBack produces for non-string
                // content.
                switch (payType) {
                    case "6":
                    case "5":
                        PayHttpTools.launchAlipay(context, String.valueOf(data[0]));
                        return;
                    case "1":
                        BaseXPopup popup = new EwmPop(context, 1, new Object[]{String.valueOf(data[0]), postPayBean.payableAmount, postPayBean.orderNumber});
                        popup.setOnViewChangeListener(new NoOpViewChangeListener());
                        popup.show();
                        return;
                    case "7":
                        PayHttpTools.launchMiniProgram(context, (PayGetBean) data[0]);
                        return;
                    default:
                        ToastUtils.show(String.valueOf(data[0]));
                        return;
                }
            case 101:
                ToastUtils.show(String.valueOf(data[0]));
                return;
            case 102:
                Context hostContext = context;
                // A plain Context has no loading view, so code 102 does nothing in that case.
                if (hostContext instanceof BaseXActivity) {
                    ((BaseXActivity) hostContext).hideLoadingView();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
