/*
 * Handles the reply to a buy-again request. On a 200 reply it confirms with a toast and broadcasts
 * GET_CARTNUM; otherwise it shows the server message or a network message. The loading view is
 * hidden on every outcome.
 */
package com.ralvotro.angpai.module.order.fragment

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.bean.base.ResponseData

/**
 * 再次购买回调
 */
class RebuyCallback(private val fragment: OrderGroupFragment) :
    RequestBack<ResponseData<String>>() {

    override fun onStart() {
        //开始网络请求
    }

    override fun onSuccess(t: ResponseData<String>) {
        //请求成功
        if (t.code == 200) {
            CmToast.showLong(fragment.context, "已添加到购物车")
            // The event goes out through MyEvent so that subscribers can refresh the cart count;
            // this callback does not touch the cart itself.
            MyEvent.sendEvent(EventCode.GET_CARTNUM)

        } else {
            CmToast.showLong(fragment.context, t.message)
        }
        fragment.hideLoadingView()

    }

    override fun onFailed(err: ERR?) {
        //请求失败
        fragment.hideLoadingView()
        CmToast.showLong(fragment.context, "再次购买失败，请检查网络是否通畅")
    }
}
