/*
 * Completes a login request for MainActivity. On success it stores the returned token, closes
 * other activities through AppManager, rebuilds the tab pages on the home tab, and refreshes user,
 * VIP and cart data. Errors are shown as a toast, and onFinish hides the loading view.
 */
package com.ralvotro.angpai.main

import android.content.Context

import com.lzy.okgo.model.Response
import app.util2.AppUtils
import com.ralvotro.angpai.base.xxbase.AppManager
import com.ralvotro.angpai.base.xxbase.http.PublicHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.main.page_min.vip.VipDataManager
import toast.ToastUtils

class LoginCallBack(private val activity: MainActivity, context: Context?) :
    StringCallBack<HttpRoot<String?>?>(context) {
    override fun onError(response: Response<HttpRoot<String?>?>) {
        ToastUtils.showError(response)
    }

    override fun onFinish() {
        activity.hideLoadingView()
    }

    override fun onSuccess(response: Response<HttpRoot<String?>?>) {
        ToastUtils.show("登入成功")
        // The body's content is saved as the token; a null body or content throws here, before any
        // refresh or page rebuild runs.
        AppUtils.saveToken(response.body()!!.content!!)
        PublicHttp.getInstance().getUpUser()
        AppManager.getInstance().finishAll(MainActivity::class.java)
        activity.resetFragments()
        activity.selectTab(0)
        PublicHttp.getInstance().getUpUser()
        VipDataManager.getInstance()
        PublicHttp.getInstance().getVipInfo()
        activity.loadBasketCount()
    }
}
