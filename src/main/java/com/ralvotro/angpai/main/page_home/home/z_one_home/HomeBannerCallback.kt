/*
 * Shows or hides the banner view dfcView of XNewHomeFragment from a banner list response. The
 * first banner is shown only when the list passes the g_2.B check and its img is non-empty. Every
 * other outcome, including a failed request, hides the view.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.bean.XPageList
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeBanner

class HomeBannerCallback(
    private val fragment: XNewHomeFragment,
    context: Context?
) : StringCallBack<HttpRoot<XPageList<HomeBanner>>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<XPageList<HomeBanner>>>) {

        // Only element 0 is used, and any later banners are ignored.
        if (!kotlin.jvm.internal.g_2.B(response.body().content.list)&& !TextUtils.isEmpty(response.body().content.list[0].img)) {
            fragment.dfcView.visibility=View.VISIBLE
            fragment.dfcView.setImg(response.body().content.list[0])
        }else{
            fragment.dfcView.visibility=View.GONE
        }

    }

    override fun onError(response: Response<HttpRoot<XPageList<HomeBanner>>>) {
        fragment.dfcView.visibility=View.GONE
    }
}
