/*
 * Handles the reply to the addFeedback post. The loading view is hidden when the request finishes,
 * and on success a popup reports it; tapping the popup finishes the activity through
 * PopupDismissListener.
 */
package com.ralvotro.angpai.main.page_min.feed;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.XXPopup;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;

class NewFeedbackActivity5 extends StringCallBack<HttpRoot<String>> {
    final NewFeedbackActivity activity;

    public NewFeedbackActivity5(NewFeedbackActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Hides the loading view that stayed shown across both requests.
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> root) {
        new XXPopup(activity, "反馈发送成功", new PopupDismissListener(this)).show();
    }
}
