/*
 * Splits one HomeXItem response across seven section views on the owner: flash sale, special
 * flash, promotional, buy-gift, group purchase, jingpin and hot products each go to their own
 * view.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.content.Context
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeXItem

class HomeXItemCallback(
    val owner: HomeListFragment,
    context: Context?
) : StringCallBack<HttpRoot<HomeXItem>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<HomeXItem>>) {
        val bean = response.body().content
        owner.msView.setData(bean.flashSaleData)
        owner.msxView.setData(bean.specialFlash)
        owner.actView.setData(bean.promotional)
        owner.huangouView.setData(bean.buyGift)
        owner.groupView.setData(bean.groupPurchaseData)
        owner.zxView.setData(bean.jingpinProduct)
        owner.bpView.setData(bean.hotProduct)
    }

    /**
     * A failed request leaves every section view showing its previous data.
     */
    override fun onError(response: Response<HttpRoot<HomeXItem>>?) {}

    override fun onFinish() {
    }
}
