/*
 * Response callback for an HttpRoot-wrapped AssetsBean that keeps a reference to its SetActivity.
 * On success it takes no action.
 */
package com.ralvotro.angpai.main.page_min.set;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.user_bean.AssetsBean;

class AssetsCallback extends StringCallBack<HttpRoot<AssetsBean>> {
    final SetActivity activity;

    public AssetsCallback(SetActivity activity, Context context) {
        // The context goes to the StringCallBack base, and the activity is kept separately.
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<HttpRoot<AssetsBean>> response) {

    }

}
