/*
 * A Glide listener that waits for the choujiang image to finish loading before showing it as an
 * advertisement popup on the pay-finish screen. The popup item is built from the server response
 * kept with the callback, so the popup only appears once the image has loaded.
 */
package com.ralvotro.angpai.module.pay;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.bean.pay_bean.ChoujiangBean;
import com.ralvotro.angpai.main.page_home.home.pop.HomeAdvertisementPop;

public final class ChoujiangImageListener implements RequestListener {

    public final ChoujiangStatusCallback callback;

    public final Response response;

    public ChoujiangImageListener(ChoujiangStatusCallback choujiangStatusCallback, Response response) {
        this.callback = choujiangStatusCallback;
        this.response = response;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        ChoujiangStatusCallback choujiangStatusCallback = this.callback;
        Response response = this.response;
        Drawable drawable = (Drawable) resource;
        HomeItem homeItem = new HomeItem();
        homeItem.setTargetType(5);
        homeItem.setImg(((ChoujiangBean) ((HttpRoot) response.body()).content).img);
        homeItem.setUrl("/nativeApp/web?url=https://appweb.shop.example/#/choujiang");
        new HomeAdvertisementPop(choujiangStatusCallback.activity, 2, new Object[]{homeItem}).show();
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // A failed load shows no popup. Returning false lets Glide carry on with its default
        // failure handling.
        return false;
    }
}
