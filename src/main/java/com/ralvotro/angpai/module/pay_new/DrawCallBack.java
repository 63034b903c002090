/*
 * Handles the draw response requested by PayNewFinishActivity. When can_route equals 1 and app_img
 * is not empty, the image is preloaded with Glide into the resource disk cache.
 * HomePlaceLoadListener then receives the load result together with the DrawBean.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.pay_bean.DrawBean;
import com.ralvotro.angpai.tools.ImageLoader;

 class DrawCallBack extends StringCallBack<HttpRoot<DrawBean>> {
    final PayNewFinishActivity activity;
    public DrawCallBack(PayNewFinishActivity payNewFinishActivity, Context context) {
        super(context);
        this.activity = payNewFinishActivity;
    }

    public void onSuccess(Response<HttpRoot<DrawBean>> response) {
        // Null content, or a failed check, leaves the screen as it is. This method only preloads
        // the image and shows nothing itself.
        if (response.body().content != null) {
            final DrawBean result = response.body().content;
            if (result.can_route == 1 && !TextUtils.isEmpty(result.app_img)) {
                ((RequestBuilder) Glide.with(activity).load(ImageLoader.toGlideModel(result.app_img)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).addListener(new HomePlaceLoadListener(this, result)).preload();
            }
        }
    }
}
