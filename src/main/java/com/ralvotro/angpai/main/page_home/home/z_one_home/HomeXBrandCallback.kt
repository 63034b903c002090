/*
 * Passes the content of a successful brand response to xBrandView of XNewHomeFragment as one
 * object. Errors and finish are ignored, so the view keeps its old data when a request fails.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.content.Context

import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeXBrandList

class HomeXBrandCallback(
    private val fragment: XNewHomeFragment,
    context: Context?
) : StringCallBack<HttpRoot<HomeXBrandList>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<HomeXBrandList>>) {

        val b = response.body().content

        fragment.xBrandView.setData(b)

    }

    override fun onError(response: Response<HttpRoot<HomeXBrandList>>) {

    }

    override fun onFinish() {

    }
}
