/*
 * Splits one home item response into its six sections and gives each to its own view of
 * XNewHomeFragment. The sections are flash sale, special flash, promotional, group purchase,
 * jingpinProduct and hot product. The calls run in a fixed order, so if one setData throws, the
 * views after it are not updated.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.content.Context

import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeXItem

class HomeXItemCallback(
    private val fragment: XNewHomeFragment,
    context: Context?
) : StringCallBack<HttpRoot<HomeXItem>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<HomeXItem>>) {

        val b = response.body().content

        fragment.msView.setData(b.flashSaleData)

        fragment.msxView.setData(b.specialFlash)

        fragment.actView.setData(b.promotional)

        fragment.groupView.setData(b.groupPurchaseData)

        fragment.zxView.setData(b.jingpinProduct)

        fragment.bpView.setData(b.hotProduct)

    }

    override fun onError(response: Response<HttpRoot<HomeXItem>>) {

    }

    override fun onFinish() {

    }
}
