package com.ralvotro.angpai.main.page_home.live.hv_play.pop

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.live_bean.LiveGoods

/**
 * Result of adding a live goods to the cart: on success the popup closes and the cart badge is
 * refreshed.
 */
class PlayAddPopCallback(private val addPop: PlayAddPop, private val goods: LiveGoods) : RequestBack<ResponseData<Any>>() {
    override fun onStart() {}

    override fun onSuccess(data: ResponseData<Any>) {
        if (data.code == 200) {
            CmToast.showLong(addPop.context, "${goods.name} 已加入购物车")
            MyEvent.sendEvent(EventCode.GET_CARTNUM)
            addPop.hide()
        } else {
            CmToast.showLong(addPop.context, data.message)
        }
    }

    override fun onFailed(err: ERR?) {
        CmToast.showLong(addPop.context, "加入购物车失败,请检查网络是否通畅")
    }
}
