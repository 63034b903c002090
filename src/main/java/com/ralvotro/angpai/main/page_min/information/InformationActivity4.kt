/*
 * Callback for the product-info request. When the request finishes it hides the activity's loading
 * view. On success it checks the response content with g_2.B: one result opens an InfoPop with the
 * returned list, the other shows a toast that no material can be downloaded.
 */
package com.ralvotro.angpai.main.page_min.information

import android.content.Context

import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.min_bean.InfoPopBean

import kotlin.jvm.internal.g_2

import toast.ToastUtils

/**
 * 获取商品资料的回调
 */
class InformationActivity4(activity: InformationActivity, con: Context?) :
    StringCallBack<HttpRoot<MutableList<InfoPopBean?>?>?>(con) {
    private val activity = activity

    override fun onFinish() {
        activity.hideLoadingView()
    }

    override fun onSuccessPerfect(
        response: Response<HttpRoot<MutableList<InfoPopBean?>?>?>
    ) {
        //有资料就显示pop，没有资料就提示
        if (!g_2.B(response.body()!!.content)) {
            // The keyboard is closed before the popup appears.
            activity.hideSoftKeyboard(activity)

            //弹框就可以让它下载
            InfoPop(
                activity,
                1,
                arrayOf<Any?>(response.body()!!.content)
            ).show()
        } else {
            ToastUtils.show("暂无资料可下载")
        }
    }
}
