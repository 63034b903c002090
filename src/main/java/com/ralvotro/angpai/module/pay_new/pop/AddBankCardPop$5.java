package com.ralvotro.angpai.module.pay_new.pop;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;

import toast.ToastUtils;

/**
 * Response to the bankConfirm bind request.
 */
class AddBankCardPop$5 extends StringCallBack<HttpRoot<Object>> {
    public AddBankCardPop$5(AddBankCardPop pop, Context context) {
        super(context);
        this.pop = pop;
    }

    final AddBankCardPop pop;

    @Override
    public void onSuccess(Response<HttpRoot<Object>> response) {
        // Only a reply code of 200 counts as success. It reports callback 1 to the listener, if
        // one is set, and closes the popup.
        if (response.body().code == 200) {
            ToastUtils.showToast("操作成功");
            if (pop.getListener() != null) {
                pop.getListener().onCallback(1);
            }
            pop.dismiss();
        } else {
            // This default is shown only when the response has no body.
            String msg = "操作失败";
            if (response.body() != null) {
                msg = response.body().message;
            }
            ToastUtils.showToast(msg);
        }
    }
}
