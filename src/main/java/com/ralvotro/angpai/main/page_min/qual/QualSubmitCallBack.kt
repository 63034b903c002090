/*
 * Handles the reply to a qualification submit made from QualAddActivity. An error shows the
 * exception message as a toast, and the loading view is hidden when the request finishes. On
 * success a toast is shown, a new QualAddActivity is started and the current one finishes, so the
 * new instance loads the saved state through its own initData.
 */
package com.ralvotro.angpai.main.page_min.qual

import android.content.Context
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import toast.ToastUtils

internal class QualSubmitCallBack(private val activity: QualAddActivity, content: Context) :
    StringCallBack<HttpRoot<String>>(content) {
    override fun onError(response: Response<HttpRoot<String>>) {
        ToastUtils.show(response.exception.message)
    }

    override fun onFinish() {
        activity.hideLoadingView()
    }

    override fun onSuccessPerfect(response: Response<HttpRoot<String>>) =
        ToastUtils.show("提交成功").let {
            QualAddActivity.start(activity)
            activity.finish()
        }
}
