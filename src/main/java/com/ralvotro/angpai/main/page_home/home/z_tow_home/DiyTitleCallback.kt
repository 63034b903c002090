/*
 * Receives a list of HomeDiyTitle items and hands the response content straight to the owner's
 * recoView; errors and the finish event are ignored, so a failed request leaves recoView
 * unchanged.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.content.Context
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeDiyTitle

class DiyTitleCallback(val owner: HomeListFragment, context: Context?) : StringCallBack<HttpRoot<List<HomeDiyTitle>>>(context) {
    override fun onSuccessPerfect(response: Response<HttpRoot<List<HomeDiyTitle>>>) {
        owner.recoView.setData(response.body().content)
    }

    override fun onError(response: Response<HttpRoot<List<HomeDiyTitle>>>?) {

    }

    override fun onFinish() {
    }
}
