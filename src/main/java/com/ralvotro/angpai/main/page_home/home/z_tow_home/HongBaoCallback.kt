/*
 * Decides whether the owner's hbView is shown: it is shown and filled only when the content has a
 * non-empty img and a non-empty hongbao list, and it is hidden otherwise and on any error.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.content.Context
import android.text.TextUtils
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeHongBaoBean

class HongBaoCallback(val owner: HomeListFragment, context: Context?) :StringCallBack<HttpRoot<HomeHongBaoBean>>(context)  {

    override fun onError(response: Response<HttpRoot<HomeHongBaoBean>>?) {
        owner.hbView.setVis(false)
    }

    override fun onSuccessPerfect(response: Response<HttpRoot<HomeHongBaoBean>>) {
        // For example, an img with an empty hongbao list still hides the view.
        if (!TextUtils.isEmpty(response.body().content.img)
            && !response.body().content.hongbao.isNullOrEmpty()
        ) {
            owner.hbView.setVis(true)
            owner.hbView.setData(response.body().content)
        } else {
            owner.hbView.setVis(false)
        }
    }
}
