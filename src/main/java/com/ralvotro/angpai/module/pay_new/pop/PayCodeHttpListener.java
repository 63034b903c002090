/*
 * Handles the result of asking for a payment SMS code for CardPayCodePop. Type 100 stores the
 * returned PayCodeCard, starts the resend countdown and hides the error text; type 101 shows the
 * error text; other types are ignored.
 */
package com.ralvotro.angpai.module.pay_new.pop;

import android.view.View;

import app.timer.ActionCountDownTimer;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.pay_bean.PayCodeCard;

public final class PayCodeHttpListener implements OnAppListener.OnHttpListener {

    public final CardPayCodePop pop;

    public PayCodeHttpListener(CardPayCodePop pop) {
        this.pop = pop;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        switch (type) {
            case 100:
                pop.payCode = (PayCodeCard) args[0];
                // The timer is created once per popup, with the popup and 8, and restarted on
                // every successful send.
                if (pop.countDownTimer == null) {
                    pop.countDownTimer = new ActionCountDownTimer(pop, 8);
                }
                pop.countDownTimer.start();
                pop.errorTips.setVisibility(View.GONE);
                break;
            case 101:
                // String.valueOf turns a null first argument into the text "null" instead of
                // throwing.
                String error = String.valueOf(args[0]);
                pop.errorTips.setText(error);
                pop.errorTips.setVisibility(View.VISIBLE);
                break;
        }
    }
}
