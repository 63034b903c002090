/*
 * Shows a popup for one red packet in a live room and, when its grab button is tapped, sends the
 * packet and room ids with the grab request. The ids come in through the base popup's constructor
 * parameters and are stored as strings by iniCreateData. The request callback shows the outcome as
 * a toast.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.pop

import android.content.Context
import android.view.View
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.base.ResponseData
import toast.ToastUtils

/**
 * A red packet the anchor sent to the room: 抢 grabs it (live redPacket/grab).
 */
class ZbRedPop(context: Context, type: Int, packetId: Any?, liveId: Any?) : BaseXPopup(context, type, packetId, liveId) {
    // set by iniCreateData inside the super constructor, so no initializers here
    lateinit var packetId: String
    lateinit var liveId: String

    override fun iniCreateData(vararg params: Any?) {
        super.iniCreateData(*params)
        // The params arrive in the order packetId, liveId. A null id becomes the text "null"
        // through toString.
        packetId = params[0].toString()
        liveId = params[1].toString()
    }

    override fun getLayoutId(): Int = R.layout.x_home_zb_red_pop

    override fun initListener() {
        super.initListener()
        setHide(R.id.x_home_red_close)
        findViewById<View>(R.id.x_home_red_grab).setOnClickListener {
            CommonApi.getGrab(packetId, liveId).submit(object : RequestBack<ResponseData<Any>>() {
                override fun onStart() {}

                override fun onSuccess(data: ResponseData<Any>) {
                    ToastUtils.show(if (data.code == 200) "领取成功" else data.message)
                    hide()
                }

                // A failed request leaves the popup open, so the grab can be tapped again. Any
                // server answer closes it.
                override fun onFailed(err: ERR?) {
                    ToastUtils.show("领取失败")
                }
            })
        }
    }
}
