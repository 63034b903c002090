/*
 * Second step of sending feedback. It receives a response whose content is a list of strings and
 * stores that list as the feedback's picture field. It then posts the whole FeedPost as JSON to
 * the addFeedback endpoint, with NewFeedbackActivity5 handling the reply.
 */
package com.ralvotro.angpai.main.page_min.feed;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.common.FeedPost;

import java.util.List;

class NewFeedbackActivity4 extends StringCallBack<HttpRoot<List<String>>> {
    final NewFeedbackActivity activity;
    final FeedPost feedback;

    public NewFeedbackActivity4(NewFeedbackActivity activity, Context context, FeedPost feedPost) {
        super(context);
        this.activity = activity;
        this.feedback = feedPost;
    }

    @Override
    public void onError(Response<HttpRoot<List<String>>> responseThrowable) {
        super.onError(responseThrowable);
        // On failure the chain stops here, so the loading view is hidden now; on success it stays
        // up until NewFeedbackActivity5 finishes.
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<String>>> listResponse) {
        feedback.picture = (List) listResponse.body().content;
        // The next callback is built with the application context, while the activity reference is
        // kept for the UI work.
        OKHttp.post(JSONTools.toJSON(feedback), "https://api.backend.example/api/user/info/addFeedback",
                new NewFeedbackActivity5(activity, MyApp.appContext));
    }
}
