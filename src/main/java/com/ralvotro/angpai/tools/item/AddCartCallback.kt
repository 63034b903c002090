/*
 * Handles the outcome of one add-to-cart request. Only code 200 counts as success. Any other code
 * shows the server message, and a transport failure shows a fixed network message. In both of
 * those cases the listener is not called.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.bean.base.ResponseData

/**
 * 加入购物车结果: 成功时提示、通知购物车刷新(332133), 并以 100 和加购数量通知监听者
 */
class AddCartCallback(
    val listener: OnAppListener.OnViewChangeListener?,
    val number: Double,
    val context: Context
) : RequestBack<ResponseData<String>>() {
    override fun onStart() {}

    override fun onSuccess(data: ResponseData<String>) {
        if (data.code == 200) {
            CmToast.showLong(context, "添加成功")
            MyEvent.sendEvent(EventCode.GET_CARTNUM)
            // When listener is null, the toast and the cart-count event still happen; only the
            // callback is skipped.
            listener?.onCallback(100, number)
        } else {
            CmToast.showLong(context, data.message)
        }
    }

    override fun onFailed(err: ERR?) {
        CmToast.showLong(context, "加入购物车失败,请检查网络是否通畅")
    }
}
