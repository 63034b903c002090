/*
 * Turns the confirm-payment result codes into changes on the CardPayCodePop held by a
 * PayCodeConfirmClick. Code 100 passes 100 to the popup's listener and hides the popup. Code 101
 * restores the submit button, hides the progress bar and shows obj[0] as the error. Code 102 only
 * restores the button and hides the progress bar. Other codes are ignored.
 */
package com.ralvotro.angpai.module.pay_new.pop;

import android.view.View;

import com.ralvotro.angpai.base.OnAppListener;

public final class CardPayCallback implements OnAppListener.OnHttpListener {
    public final PayCodeConfirmClick payPop;

    public CardPayCallback(PayCodeConfirmClick pop) {
        this.payPop = pop;
    }

    @Override
    public void onCallback(int code, Object... obj) {
        CardPayCodePop pop = payPop.pop;
        switch (code) {
            case 100://确认支付请求成功
                payPop.pop.getListener().onCallback(100);
                pop.errorTips.setVisibility(View.GONE);
                pop.hide();
                break;
            case 101:
                //错误提示展示
                pop.btn_submit.setText("确认支付");
                pop.btn_submit.setClickable(true);
                pop.pb.setVisibility(View.GONE);
                // String.valueOf makes a null message display as "null".
                String message = String.valueOf(obj[0]);
                pop.errorTips.setText(message);
                pop.errorTips.setVisibility(View.VISIBLE);
                break;
            case 102://异常
                pop.btn_submit.setText("确认支付");
                pop.btn_submit.setClickable(true);
                pop.pb.setVisibility(View.GONE);
                break;
        }
    }
}
