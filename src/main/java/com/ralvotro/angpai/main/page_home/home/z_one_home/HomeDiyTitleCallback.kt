/*
 * Passes the list content of a successful response straight to recoView of XNewHomeFragment.
 * Errors and finish do nothing, so after a failed request the view keeps its previous data.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.content.Context

import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeDiyTitle

class HomeDiyTitleCallback(
    private val fragment: XNewHomeFragment,
    context: Context?
) : StringCallBack<HttpRoot<List<HomeDiyTitle>>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<List<HomeDiyTitle>>>) {

        val b = response.body().content

        fragment.recoView.setData(b)

    }

    override fun onError(response: Response<HttpRoot<List<HomeDiyTitle>>>) {

    }

    override fun onFinish() {

    }
}
