/*
 * Callback for saving the invoice: a clean success shows a toast and closes the form, and onFinish
 * hides the loading view.
 */
package com.ralvotro.angpai.main.page_min.invoice_manage

import android.content.Context
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import toast.ToastUtils

/**
 * The invoice save: once saved the screen closes.
 */
class InvoiceSubmitCallback(val activity: InvoiceEditActivity, context: Context) :
    StringCallBack<HttpRoot<Any>>(context) {
    override fun onSuccessPerfect(response: Response<HttpRoot<Any>>) {
        ToastUtils.show("保存成功")
        activity.finish()
    }

    /**
     * The loading view is hidden here instead of in each outcome handler.
     */
    override fun onFinish() {
        activity.hideLoadingView()
    }
}
