/*
 * Runs the portrait live room on BaseLiveActivity, with chat messages, a card for the goods being
 * presented, and a goods panel. Buttons go to VerticalPlayClickListener by index. A tap on the
 * goods card arrives through onCallback as type 113 and opens the panel. A tap on a child view of
 * a panel row opens PlayAddPop for that goods. Back returns RESULT_OK without releasing the live
 * session, so the screen that started this one can attach the player again.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.video_zb

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.live.task.VerticalPlayClickListener
import com.gardevan.live.tools.OnLiveListener
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.live_bean.LiveGoods
import com.ralvotro.angpai.main.page_home.live.hv_play.pop.PlayAddPop
import com.ralvotro.angpai.main.page_home.live.hv_play.view.PlayMsgView
import com.ralvotro.angpai.main.page_home.live.hv_play.view.PlayShopListView
import com.ralvotro.angpai.main.page_home.live.hv_play.view.shop.PlayShopFramView
import live.session.LiveSessionManager
import toast.ToastUtils

/**
 * The live room in portrait: the stream with the chat, the goods being presented and the room's
 * goods panel, from which a goods goes to the cart.
 */
class VerticalPlayActivity : BaseLiveActivity() {
    lateinit var inputView: EditText
    lateinit var playShopView: PlayShopFramView
    lateinit var msgView: PlayMsgView
    lateinit var panel: View
    lateinit var shopListView: PlayShopListView

    /** Presented goods waiting for the card (LiveTaskRunnable type 1 shows the next). */
    @JvmField
    val shopDataList = ArrayList<Any>()

    override fun getLayoutId(): Int = R.layout.x_home_play_v

    override fun getRedRainViewId(): Int = R.id.x_home_play_redyu

    override fun getPlayerContainerId(): Int = R.id.x_home_play_frame

    override fun initView() {
        super.initView()
        inputView = findViewById(R.id.x_home_play_edt)
        playShopView = findViewById(R.id.x_home_play_tips)
        msgView = findViewById(R.id.x_home_play_msgs)
        panel = findViewById(R.id.x_home_play_panel)
        shopListView = findViewById(R.id.x_home_play_shop_list)
        msgView.reloadMessages()
    }

    override fun initListener() {
        super.initListener()
        findViewById<View>(R.id.x_home_play_send).setOnClickListener(VerticalPlayClickListener(this, 0))
        findViewById<View>(R.id.x_home_play_chat).setOnClickListener(VerticalPlayClickListener(this, 1))
        findViewById<View>(R.id.x_home_play_panel_close).setOnClickListener(VerticalPlayClickListener(this, 3))
        findViewById<View>(R.id.x_home_play_goods).setOnClickListener(VerticalPlayClickListener(this, 4))
        findViewById<View>(R.id.x_home_play_back).setOnClickListener { onBackPressed() }
        // The tapped row's item is cast to LiveGoods and opened in PlayAddPop with type 1.
        shopListView.getAdapter().setOnItemChildClickListener { adapter, _, position ->
            PlayAddPop(this, 1, adapter.data[position] as LiveGoods).show()
        }
    }

    fun setPanelVisible(visible: Boolean) {
        panel.visibility = if (visible) View.VISIBLE else View.GONE
        // Goods are fetched only while the list is empty. A later open reuses the loaded goods,
        // while an empty first result makes every open fetch again. The session's videoBean must
        // be set at this point, as the !! throws on null.
        if (visible && shopListView.getAdapter().data.isEmpty()) {
            shopListView.setIds(LiveSessionManager.getInstance().videoBean!!.id)
        }
    }

    // 商品卡片点击(113)打开商品面板
    override fun onCallback(type: Int, vararg objects: Any) {
        if (type == 113) {
            setPanelVisible(true)
        } else {
            // Every other type goes on to the base handler.
            super.onCallback(type, *objects)
        }
    }

    override fun onLiveCallback(action: Int, vararg datas: Any?) {
        when (action) {
            OnLiveListener.OnLiveViewChangeListener.ACTION_END -> ToastUtils.show("直播已结束")
            OnLiveListener.OnLiveViewChangeListener.ACTION_ERROR -> ToastUtils.show("直播加载失败")
        }
    }

    override fun onBackPressed() {
        // This does not call super. The RESULT_OK lets the horizontal room attach the player
        // again, and the fade animations replace the default transition.
        setResult(RESULT_OK, Intent())
        finish()
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha)
    }

    companion object {
        const val flag = 0
    }
}
