/*
 * Runs the live room screen on top of BaseLiveActivity, which is given this layout's player
 * container and red-rain view ids. Each button is routed to a HorizontalPlayClickListener, with an
 * index that tells the actions apart. The base reports the stream's end and load errors, and these
 * show as toasts. Leaving by back releases the live session, while coming back from the portrait
 * room attaches the player here again.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.video_zb

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.live.task.HorizontalPlayClickListener
import com.gardevan.live.tools.OnLiveListener
import com.ralvotro.angpai.R
import live.session.LiveSessionManager
import toast.ToastUtils

/**
 * The live room player (started from the live list): the stream, chat input and red packets;
 * 竖屏 opens the portrait room with the goods.
 */
class HorizontalPlayActivity : BaseLiveActivity() {
    lateinit var inputLayout: View
    lateinit var inputView: EditText

    override fun getLayoutId(): Int = R.layout.x_home_play_h

    override fun getRedRainViewId(): Int = R.id.x_home_play_redyu

    override fun getPlayerContainerId(): Int = R.id.x_home_play_frame

    override fun initView() {
        super.initView()
        inputLayout = findViewById(R.id.x_home_play_input)
        inputView = findViewById(R.id.x_home_play_edt)
    }

    override fun initListener() {
        super.initListener()
        // The index given with this screen is what tells the shared listener which button was
        // pressed.
        findViewById<View>(R.id.x_home_play_send).setOnClickListener(HorizontalPlayClickListener(this, 0))
        findViewById<View>(R.id.x_home_play_chat).setOnClickListener(HorizontalPlayClickListener(this, 1))
        findViewById<View>(R.id.x_home_play_switch).setOnClickListener(HorizontalPlayClickListener(this, 3))
        findViewById<View>(R.id.x_home_play_back).setOnClickListener(HorizontalPlayClickListener(this, 4))
        findViewById<View>(R.id.x_home_play_share).setOnClickListener(HorizontalPlayClickListener(this, 5))
        findViewById<View>(R.id.x_home_play_cart).setOnClickListener(HorizontalPlayClickListener(this, 6))
    }

    override fun onLiveCallback(action: Int, vararg datas: Any?) {
        // Any other action is ignored here.
        when (action) {
            OnLiveListener.OnLiveViewChangeListener.ACTION_END -> ToastUtils.show("直播已结束")
            OnLiveListener.OnLiveViewChangeListener.ACTION_ERROR -> ToastUtils.show("直播加载失败")
        }
    }

    // 竖屏页返回后，播放器回到本页
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so the player is attached again whatever result the
        // portrait screen returns.
        if (requestCode == 101) {
            initLiveView()
        }
    }

    override fun onBackPressed() {
        // The session is released before super finishes the screen. The portrait screen's back
        // returns without releasing, so the session stays live for this screen to take back.
        LiveSessionManager.getInstance().release()
        super.onBackPressed()
    }
}
