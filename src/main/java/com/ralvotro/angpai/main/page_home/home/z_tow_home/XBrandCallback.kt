/*
 * Passes the content of a HomeXBrandList response straight to the owner's xBrandView; errors and
 * completion are ignored, so a failure leaves the view unchanged.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.content.Context
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeXBrandList

class XBrandCallback(val owner: HomeListFragment, context: Context?) : StringCallBack<HttpRoot<HomeXBrandList>>(context){
    override fun onSuccessPerfect(response: Response<HttpRoot<HomeXBrandList>>) {
        owner.xBrandView.setData(response.body().content)
    }

    override fun onError(response: Response<HttpRoot<HomeXBrandList>>?) {

    }

    override fun onFinish() {
    }
}
