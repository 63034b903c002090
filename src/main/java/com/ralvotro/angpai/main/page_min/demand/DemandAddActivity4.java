/*
 * Callback for the picture upload of a purchase request. On a clean success it stores the returned
 * addresses in the request's picture field and posts the whole request as JSON to addProposal,
 * handing the reply to DemandAddActivity5. Because of this, the loading view stays up across both
 * calls. An error, or any other kind of success, only hides the loading view.
 */
package com.ralvotro.angpai.main.page_min.demand;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.min_bean.DemanPost;

import java.util.List;

/**
 * Handles the picture upload: the returned addresses go with the purchase request, which is then
 * posted.
 */
class DemandAddActivity4 extends StringCallBack<HttpRoot<List<String>>> {
    final DemandAddActivity activity;
    final DemanPost post;

    public DemandAddActivity4(DemandAddActivity activity, Context context, DemanPost post) {
        super(context);
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onError(Response<HttpRoot<List<String>>> response) {
        super.onError(response);
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<List<String>>> response) {
        super.onSuccessOther(response);
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
        // Filled before JSONTools.toJSON runs, so the posted body carries the uploaded addresses.
        post.picture = response.body().content;
        OKHttp.post(JSONTools.toJSON(post), "https://www.shop.example/api/user/info/addProposal",
                new DemandAddActivity5(activity, MyApp.appContext));
    }
}
