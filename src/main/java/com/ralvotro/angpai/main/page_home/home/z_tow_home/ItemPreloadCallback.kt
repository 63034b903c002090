/*
 * Preloads the image of the first item in a paged HomeItem response into Glide's cache without
 * showing it, and attaches a TowHomeAdvertisementLoadListener built from this callback and that
 * item. An empty list does nothing.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.bean.XPageList
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.common.HomeItem
import com.ralvotro.angpai.tools.ImageLoader

class ItemPreloadCallback(val owner: HomeListFragment, context: Context?) :
    StringCallBack<HttpRoot<XPageList<HomeItem>>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<XPageList<HomeItem>>>) {
        // 预加载首项图片
        if (!response.body().content.list.isNullOrEmpty()) {
            // Any exception from building or starting the preload is swallowed.
            try {
                val item = response.body().content.list[0]
                // Skipped when the owner's context is null, since Glide.with needs one.
                if (owner.context!=null) {
                    // DiskCacheStrategy.RESOURCE keeps the decoded, transformed image on disk, so
                    // a later load of the same model can skip the download.
                    Glide.with(owner.context!!)
                        .load(ImageLoader.toGlideModel(item.img))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .addListener(TowHomeAdvertisementLoadListener(this, item) as RequestListener<Drawable>)
                        .preload()
                }
            } catch (e: Exception) {
            }
        }
    }
}
