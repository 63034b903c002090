/*
 * Handles the reply to a cancel-order request made from OrderGroupFragment. The loading view is
 * hidden on every outcome. On a 200 reply the order list reloads from the start; otherwise the
 * server message or a network message is shown.
 */
package com.ralvotro.angpai.module.order.fragment

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.bean.base.ResponseData

/**
 * 取消订单回调
 */
class CancelOrderCallback(private val fragment: OrderGroupFragment) :
    RequestBack<ResponseData<String>>() {

    override fun onStart() {
        //开始网络请求
    }

    override fun onSuccess(t: ResponseData<String>) {
        //请求成功
        fragment.hideLoadingView()
        if (t.code == 200) {
            CmToast.showLong(fragment.context, "取消成功")
            // Setting page to 0 makes LoadOrdersCallback replace the list instead of appending to
            // it.
            fragment.page = 0
            fragment.loadOrders()
        } else {
            CmToast.showLong(fragment.context, t.message)
        }

    }

    override fun onFailed(err: ERR?) {
        //请求失败
        fragment.hideLoadingView()
        CmToast.showLong(fragment.context, "订单取消失败，请检查网络是否通畅")
    }
}
