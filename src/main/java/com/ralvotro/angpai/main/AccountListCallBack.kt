/*
 * Handles the reply to the member request sent from MainActivity.initCreate. When the reply lists
 * accounts, it shows them in a LoginListPop that reports changes to a UserChangeListener. Errors
 * and completion are ignored.
 */
package com.ralvotro.angpai.main

import android.content.Context

import com.lornelio.xbase.tools.SPUtils
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.min_bean.AccountData
import com.ralvotro.angpai.main.page_home.home.pop.LoginListPop

class AccountListCallBack(@JvmField val activity: MainActivity, context: Context?) :
    StringCallBack<HttpRoot<AccountData?>?>(context) {
    override fun onError(response: Response<HttpRoot<AccountData?>?>) {
    }

    override fun onFinish() {
    }

    override fun onSuccess(response: Response<HttpRoot<AccountData?>?>) {
        try {
            // A null body or content throws on !!, and the catch below swallows it, so nothing is
            // shown.
            val data = response.body()!!.content
            if (data!!.list.isNullOrEmpty()) {
                return
            }
            val basePopup: BaseXPopup = LoginListPop(activity, 1, arrayOf(data.list))
            basePopup.setOnViewChangeListener(UserChangeListener(this))
            basePopup.show()
            // Storing "no" makes the "ok" check in MainActivity.initCreate fail, so later
            // creations skip the request.
            SPUtils.put(activity, "show_login_pop", "no")
        } catch (e: Exception) {
        }
    }
}
