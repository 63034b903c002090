/*
 * Handles the bank info response for TransferActivity. The first entry's image_url is stored on
 * the activity and, when non-empty, loaded as a bitmap into dgzz_img. An error, a non-200 code, an
 * empty list or an empty image address all show the same toast and close the activity.
 */
package com.ralvotro.angpai.ui.activits;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.TransBean;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.List;

import toast.ToastUtils;

class TransferActivity$2 extends StringCallBack<HttpRoot<List<TransBean>>> {
    final TransferActivity activity;

    public TransferActivity$2(TransferActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<HttpRoot<List<TransBean>>> response) {
        super.onError(response);
        ToastUtils.show("暂无对公转账信息");
        activity.finish();
    }

    @Override
    public void onSuccess(Response<HttpRoot<List<TransBean>>> response) {

        if(response.body().code == 200 && response.body().content.size()>0){
            // Only the first TransBean is used. Storing its url on the activity lets the
            // save-to-album action check bankImageUrl later.
            activity.bankImageUrl = response.body().content.get(0).image_url;
            if(TextUtils.isEmpty(activity.bankImageUrl)){
                ToastUtils.show("暂无对公转账信息");
                activity.finish();
            }else{
                // Uses the application context, so the load is not tied to this activity's
                // lifecycle. Memory and disk caches are both skipped, so each opening fetches the
                // image again.
                Glide.with(MyApp.appContext).asBitmap().load(ImageLoader.toGlideModel(activity.bankImageUrl))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into(activity.dgzz_img);
            }
        }else {
            ToastUtils.show("暂无对公转账信息");
            activity.finish();
        }
    }
}
