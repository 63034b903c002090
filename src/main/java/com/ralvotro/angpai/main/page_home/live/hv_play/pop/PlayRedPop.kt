/*
 * Shows the result of a red-packet round and claims it. iniCreateData takes the data and the live
 * id from the constructor arguments. initView fills the count text and turns off auto-hide, and
 * initData starts a countdown tied to this popup. claim stops the countdown, submits the grab
 * request and hides the popup.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import app.timer.ActionCountDownTimer
import com.gardevan.live.bean.RedYuData
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.base.ResponseData
import toast.ToastUtils

/**
 * End of a red-packet rain: shows how many packets were caught and claims them (redRain/grab) on
 * 收下 or 知道了, or by itself when its countdown runs out.
 */
class PlayRedPop(context: Context, type: Int, redData: RedYuData?, liveId: Any?) : BaseXPopup(context, type, redData, liveId) {
    // set by iniCreateData inside the super constructor, so no initializers here
    lateinit var redData: RedYuData
    lateinit var liveId: String
    lateinit var redButton: View
    lateinit var receiveText: TextView
    lateinit var confirmText: TextView
    lateinit var timer: ActionCountDownTimer

    override fun iniCreateData(vararg params: Any?) {
        super.iniCreateData(*params)
        redData = params[0] as RedYuData
        // toString takes an id of any type; a null id becomes the text "null" instead of throwing.
        liveId = params[1].toString()
    }

    override fun getLayoutId(): Int = R.layout.x_home_play_red_pop

    override fun initView() {
        super.initView()
        redButton = findViewById(R.id.x_home_red_button)
        receiveText = findViewById(R.id.x_home_red_receive)
        confirmText = findViewById(R.id.x_home_red_confirm)
        findViewById<TextView>(R.id.x_home_red_count).text = "恭喜抢到${redData.redRain.count}个红包"
        setAutoHide(false)
    }

    override fun initListener() {
        super.initListener()
        receiveText.setOnClickListener(PlayPopNoDoubleClickListener(this, 0))
        confirmText.setOnClickListener(PlayPopNoDoubleClickListener(this, 1))
        // The red button claims straight away. The two text buttons go through the shared
        // no-double-click listener with codes 0 and 1.
        redButton.setOnClickListener { claim() }
    }

    override fun initData() {
        super.initData()
        timer = ActionCountDownTimer(this)
        timer.start()
    }

    fun claim() {
        // The check lets claim run even before initData has created the timer. Cancelling keeps
        // the countdown from finishing after the user has claimed.
        if (::timer.isInitialized) timer.cancel()
        CommonApi.getYuGrab(redData, liveId).submit(object : RequestBack<ResponseData<Any>>() {
            override fun onStart() {}

            override fun onSuccess(response: ResponseData<Any>) {
                ToastUtils.show(if (response.code == 200) "领取成功" else response.message)
            }

            override fun onFailed(err: ERR?) {
                ToastUtils.show("领取失败")
            }
        })
        // hide runs right after submit without waiting, so only a toast reports the outcome once
        // the response arrives.
        hide()
    }
}
