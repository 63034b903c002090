/*
 * Handles the home ad response for XNewHomeFragment. When the returned list passes the g_2.B
 * check, it takes the first item and has Glide preload that item's image into the cache. An
 * OneHomeAdvertisementLoadListener receives the load result together with the item.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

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

class HomeAdCallback(
    val fragment: XNewHomeFragment,
    context: Context?
) : StringCallBack<HttpRoot<XPageList<HomeItem>>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<XPageList<HomeItem>>>) {

        if (!kotlin.jvm.internal.g_2.B(response.body().content.list)) {
            try {
                var position=0
                val homeItem = response.body().content.list[position]
                fragment.context?.let {
                    // Nothing is requested if the fragment has no context. RESOURCE keeps the
                    // decoded image in the disk cache. Any exception here is swallowed, so a bad
                    // item leaves the screen as it was.
                    Glide.with(it).load(ImageLoader.toGlideModel(homeItem.img)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).addListener(OneHomeAdvertisementLoadListener(this,homeItem) as RequestListener<Drawable>).preload()
                }
            } catch (e: Exception) {
            }
        }
    }

}
