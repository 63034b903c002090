/*
 * Handles the reply to the bankApply request that AddBankCardSubmitListener sends to get an SMS
 * code. A full success starts a new countdown on the popup and stores the reply content as
 * thpInfo, which the bind step needs. Any other outcome shows the server message.
 */
package com.ralvotro.angpai.module.pay_new.pop;

import android.content.Context;

import app.timer.ActionCountDownTimer;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;

import toast.ToastUtils;

class AddBankCardPop$4 extends StringCallBack<HttpRoot<String>> {
    public AddBankCardPop$4(AddBankCardPop pop, Context context) {
        super(context);
        this.pop = pop;
    }
    final AddBankCardPop pop;

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        pop.countDownTimer = new ActionCountDownTimer(pop,7);
        pop.countDownTimer.start();
        ToastUtils.showToast("发送成功");
        // thpInfo keeps its previous value when the body or its content is null.
        if (response.body() != null && response.body().content != null) {
            pop.thpInfo = response.body().content;
        }
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        ToastUtils.showToast(response.body().message);
    }
}
