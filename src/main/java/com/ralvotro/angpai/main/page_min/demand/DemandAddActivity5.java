/*
 * Callback for posting the purchase request: onFinish hides the loading view, and a clean success
 * shows a toast, reports RESULT_OK and closes the form.
 */
package com.ralvotro.angpai.main.page_min.demand;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;

import toast.ToastUtils;

/**
 * Handles the purchase request post: once published, the list that opened the form reloads.
 */
class DemandAddActivity5 extends StringCallBack<HttpRoot<String>> {
    final DemandAddActivity activity;

    public DemandAddActivity5(DemandAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        ToastUtils.show("发布成功");
        // This is the result the opener receives for its request code 22.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
