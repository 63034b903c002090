/*
 * Handles the reply to the choujiang status request made by PayFinishActivity. Only a reply whose
 * code and content.pan_no are both 200 starts a Glide preload of the image. ChoujiangImageListener
 * shows the popup when that load finishes.
 */
package com.ralvotro.angpai.module.pay;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.pay_bean.ChoujiangBean;
import com.ralvotro.angpai.tools.ImageLoader;

class ChoujiangStatusCallback extends StringCallBack<HttpRoot<ChoujiangBean>> {
    final PayFinishActivity activity;

    @Override
    public void onError(Response<HttpRoot<ChoujiangBean>> response) {
    }

    public ChoujiangStatusCallback(PayFinishActivity payFinishActivity, Context context) {
        super(context);
        this.activity = payFinishActivity;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<ChoujiangBean>> response) {
        // Any other code, or an error reply, leads to no preload and no popup. The preload caches
        // the decoded resource on disk.
        if (response.body().code != 200 || response.body().content.pan_no != 200) {
            return;
        }
        ((RequestBuilder) Glide.with(this.activity).load(ImageLoader.toGlideModel(response.body().content.img)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).addListener(new ChoujiangImageListener(this, response)).preload();
    }
}
