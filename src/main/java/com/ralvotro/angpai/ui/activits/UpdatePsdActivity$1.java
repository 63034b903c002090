/*
 * Handles the verification-code request from UpdatePsdActivity. Both outcomes dismiss the loading
 * dialog. Code 200 hides the code button and starts the activity's countdown; other codes show the
 * server message.
 */
package com.ralvotro.angpai.ui.activits;

import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;

class UpdatePsdActivity$1 extends RequestBack<ResponseData<String>> {
    final UpdatePsdActivity activity;

    public UpdatePsdActivity$1(UpdatePsdActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(activity, "验证码获取失败,请检查网络是否通畅");
        activity.loadDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseData<String> result) {

        activity.loadDialog.dismiss();

        if (result.getCode() == 200) {

            CmToast.showLong(activity, "验证码发送成功,请注意查收");
            activity.tvBtnCode.setVisibility(View.GONE);
            // Passes CountTimer a 70000 ms total, an 800 ms interval and an UpdatePsdTimerListener
            // for this activity.
            activity.countTimer.startCountTimer(70000L, 800L, new UpdatePsdTimerListener(activity));

        } else {
            CmToast.showLong(activity, result.getMessage());
        }
    }

    @Override
    public void onStart() {
    }
}
