/*
 * Runs a live-stream playback screen. It mounts the player view held by Live06Class into its own
 * frame, loads the room info, and reacts to instant-messaging callbacks, which arrive as numeric
 * codes. Those callbacks update the top bar, the red-packet views and two tab fragments that are
 * created only when their tab is first shown, so updates meant for a fragment that does not exist
 * yet are skipped. The IM state listener is added in initCreate and removed in onDestroy, which
 * also clears the player and releases the IM client. onPause pauses the player, and onResume
 * reloads the goods, the first page of chat and the playback state.
 */
package com.ralvotro.angpai.main.page_home.live_2026

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.media3.exoplayer.q_2
import app.adapter.ClickDispatcher
import app.live.LiveGoodsFragment
import app.live.LiveMsgFragment
import com.aliyun.im.interaction.ImLinkState
import com.apkfuns.logutils.LogUtils
import com.gardevan.live.AliIMClass
import com.gardevan.live.bean.AliMsgBean
import com.gardevan.live.bean.LivePrize
import com.gardevan.live.tools.OnIMListener
import com.gardevan.live.tools.OnLiveListener
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.base.xxbase.XXDialogPop
import com.ralvotro.angpai.bean.live_bean.LiveGoods
import com.ralvotro.angpai.bean.live_bean.PostPrize
import com.ralvotro.angpai.main.page_cart.cart_view.ViewChangeDispatcher
import com.ralvotro.angpai.main.page_home.live_2026.view.LiveDhbView
import com.ralvotro.angpai.main.page_home.live_2026.view.LiveDhbyView
import com.ralvotro.angpai.main.page_home.live_2026.view.LiveGoodsShowView
import com.ralvotro.angpai.main.page_home.live_2026.view.LiveMsgView
import com.ralvotro.angpai.main.page_home.live_2026.view.Play06TabView
import com.ralvotro.angpai.main.page_home.live_2026.view.Play06TopView
import com.ralvotro.angpai.tools.ShopUtils
import com.ralvotro.angpai.tools.item_redyu.XXRedyuLackyPop
import redbao.LuckyConfig

class Live06PlayActivity : BaseXActivity(), OnIMListener.OnIMStateListener,
    OnLiveListener.OnLiveViewChangeListener {
    companion object {
        const val FLAG_NONE = 0
    }
    /**
     * Assigned from the layout in initView; because they are lateinit, any IM callback that
     * reaches topView, dhbView or dhbyView before then throws.
     */
    lateinit var topView: Play06TopView
    lateinit var tabView: Play06TabView
    lateinit var dhbView: LiveDhbView
    lateinit var dhbyView: LiveDhbyView
    lateinit var playFrame: FrameLayout

    // 页签 Fragment，首次切换时创建
    var goodsFragment: LiveGoodsFragment? = null
    /**
     * Stays null until the chat tab is opened; refreshTopGoods asserts it is non-null, and its
     * outer try catches and logs the exception when it is still null.
     */
    var interactFragment: LiveMsgFragment? = null

    /**
     * Auto-hide is off, so the dialog can only be closed with its single button, which finishes
     * the activity; it is used when the room can no longer be watched.
     */
    fun showTipDialog(msg: String) {
        val bs = XXDialogPop(this).setDialog(msg, "知道了") { _: View ->
            finish()
        }
        bs.setAutoHide(false)
        bs.show()
    }

    /**
     * A null live_prize throws at the assertion. A duration of 0 or 1 shows nothing, while a
     * duration of 2 or more opens the popup.
     */
    fun showLuckyPop(live_prize: LivePrize?, prize: PostPrize) {
        if (live_prize!!.duration <= 1) {
            return
        }
        //默认参数
        val config = LuckyConfig()
        config.duration_time = live_prize.duration
        // Fixed animation values; only duration_time comes from the message.
        config.interval = 0.22
        config.speed = 4.2
        config.size_range = 0.3f

        val bs = XXRedyuLackyPop(this, config)
        // The callback gets the PostPrize whose hd_id was set in dispatchPrize.
        bs.setOnViewChangeListener(PrizePopCallback(this, prize))
        bs.show()
    }

    /**
     * Once the activity is finishing, callbacks are dropped so no dialog or view update hits a
     * closing screen. The type of args[0] depends on the code: most branches cast it to
     * AliMsgBean, and code 35 casts it to ImLinkState.
     */
    override fun onIMCallback(code: Int, vararg args: Any?) {
        if (isFinishing) {
            return
        }
        when (code) {
            3 -> {
                val videoBean = Live06Class.getInstance().videoInfo
                // Nothing happens if the room info or its im_auth is missing, but a null auth
                // inside im_auth throws.
                if (videoBean != null && videoBean.im_auth != null) {
                    val auth = videoBean.im_auth!!.auth
                    AliIMClass.getInstance().login(
                        auth!!.user_id,
                        auth.nonce,
                        auth.timestamp,
                        auth.role,
                        videoBean.im_auth!!.app_token
                    )
                }
            }

            4 -> {
                // Retry calls userAuth again and Exit finishes; with auto-hide off, the dialog
                // stays until one of them is tapped.
                val popup: BaseXPopup = XXDialogPop(this).setDialog("连接已断开", "退出", "重试",
                    { _: View? ->
                        finish() //退出
                    }) { _: View? ->
                    AliIMClass.getInstance().userAuth()
                }
                popup.setAutoHide(false)
                popup.show()
            }

            5 -> {
                showTipDialog("该账户在其他设备登录")
            }

            9 -> {
                // Throws if the room info has not been loaded yet.
                AliIMClass.getInstance().joinGroup(Live06Class.getInstance().videoInfo!!.im_group)
            }

            22 -> {
                val interactFragment1 = interactFragment
                // The message is dropped if the chat tab has never been opened.
                interactFragment1?.showMessage((args[0] as AliMsgBean?)!!)
            }

            24 -> {
                val bean = args[0] as AliMsgBean?
                Live06Class.getInstance().videoInfo!!.real_online = bean!!.real_online
                topView.bindData()
            }

            35 -> {
                // Only CONNECTED hides the loading view; every other link state shows it.
                if ((args[0] as ImLinkState) == ImLinkState.CONNECTED) {
                    hideLoadingView()
                } else {
                    showLoadingView()
                }
            }

            36 -> {
                goodsFragment?.scheduleDelayedRefresh()
            }

            37 -> {
                val msg1 = args[0] as AliMsgBean?
                if (msg1!!.is_live == 0) {
                    showTipDialog("直播已结束")
                } else {
                    val authViewM = Live06Class.getInstance()
                    authViewM.loadLiveInfo(this, q_2(this, 14))
                }
            }

            38 -> {
                val msg = args[0] as AliMsgBean?
                //可能是秒杀商品推送
                if (msg!!.is_flash == 1) {
                    goodsFragment?.scheduleDelayedRefresh()
                    return
                }
                goodsFragment?.let { frag ->
                    val goodsId = msg.goodsId
                    val isTopStatus = msg.is_top
                    val openViewPager = frag.goodsListView
                    // If the fragment's list view or adapter is not ready, neither the list nor
                    // the top-goods panel is touched.
                    if (openViewPager == null || openViewPager.adapter == null) {
                        return
                    }
                    // The cast keeps the adapter's own list reference, so the reordering below
                    // changes what the adapter shows.
                    @Suppress("UNCHECKED_CAST") val goodsList =
                        openViewPager.adapter.data as MutableList<LiveGoods>
                    // 列表为空时不处理
                    if (kotlin.jvm.internal.g_2.B(goodsList)) return

                    // 预清除所有 is_top
                    goodsList.forEach { it.is_top = 0 }
                    // All pins are cleared first, so at most one item ends up pinned. If goodsId
                    // is not found, every pin stays cleared and refreshTopGoods later receives no
                    // pinned item.
                    var targetIndex = -1
                    for (index in goodsList.indices) {
                        if (goodsList[index].goods_id == goodsId) {
                            targetIndex = index
                            break
                        }
                    }
                    if (targetIndex != -1) {
                        val targetBean = goodsList[targetIndex]
                        targetBean.is_top = isTopStatus
                        // Example: list [A, B, C] with a push for C and is_top 1 gives targetIndex
                        // 2, so C is moved to get [C, A, B] and the view scrolls to 0. With is_top
                        // 0 the order is left as it is.
                        if (isTopStatus == 1) {
                            // 如果是顶上去，且目标不在列表头部，则物理置顶
                            if (targetIndex != 0) {
                                goodsList.removeAt(targetIndex)
                                goodsList.add(0, targetBean)
                            }
                            openViewPager.adapter.notifyDataSetChanged()
                            // 重新定位到顶部
                            openViewPager.recy.scrollToPosition(0)
                        } else {
                            // 取消置顶，仅刷新列表
                            openViewPager.adapter.notifyDataSetChanged()
                        }
                    }

                    // 同步更新 UI 顶层的置顶展示控件
                    if (frag.activity is Live06PlayActivity) {
                        (frag.activity as Live06PlayActivity).refreshTopGoods(frag, goodsList)
                    }
                }
            }

            39 -> {
                val msg = args[0] as AliMsgBean?
                dispatchPrize(msg)
            }

            40 -> {
                val bean1 = args[0] as AliMsgBean?
                if (bean1!!.pushStatus == 1) {
                    showTipDialog("主播已准备完毕，请重新进入直播间")
                }
            }
        }
    }

    /**
     * Walks the whole list and keeps the last item with is_top 1, or null if there is none. A null
     * result clears the pinned-goods display in the chat fragment.
     */
    fun refreshTopGoods(frag: LiveGoodsFragment, tmpList: List<LiveGoods?>) {
        try {
            var topBean: LiveGoods? = null
            for (bean3 in tmpList) {
                if (bean3!!.is_top == 1) {
                    topBean = bean3
                }
            }
            val msgFrag = interactFragment!!
            try {
                msgFrag.showGoods = topBean
                val showView: LiveGoodsShowView? = msgFrag.goodsShowView
                // goodsShowView can be null before the chat fragment's view exists, in which case
                // only showGoods is stored.
                showView?.bindGoods(frag, topBean)
            } catch (err: Exception) {
                LogUtils.e(err)
            }
        } catch (err: Exception) {
            LogUtils.e(err)
        }
    }

    /**
     * 处理直播间红包活动消息
     */
    fun dispatchPrize(msg: AliMsgBean?) {
        if (msg == null) {
            return
        }
        val bean = LivePrize()
        bean.id = msg.id
        bean.type = msg.type
        bean.room_id = msg.room_id
        bean.send_time_minutes = msg.send_time_minutes
        bean.duration = msg.duration

        val prize = PostPrize()
        prize.hd_id = bean.id

        when (bean.type) {
            1 -> {
                dhbView.setDownTime(bean.send_time_minutes)
                dhbView.setOnDhbListener(PrizePopAction(this, prize, 0))
            }

            2 -> {
                dhbyView.setDownTime(bean.send_time_minutes)
                dhbyView.setOnHbyListener(TrackSelectionFactory(this, bean, prize))
            }

            3 -> {
                dhbView.setDownTime(0L)
                dhbView.setOnDhbListener(PrizePopAction(this, prize, 1))
            }

            4 -> {
                showLuckyPop(bean, prize)
            }
        }
    }

    override fun onLiveCallback(code: Int, vararg args: Any?) {
        // Only code 102 is handled, and only by logging it.
        if (code == 102) {
            LogUtils.e("直播流断开连接")
        }
    }

    // 切换页签，Fragment 按需创建
    fun showTab(tag: String?) {
        // Tags other than these two are ignored. Each fragment instance is kept and reused, so its
        // state survives switching between tabs.
        if ("商品列表" == tag) {
            if (goodsFragment == null) {
                goodsFragment = LiveGoodsFragment()
            }
            Live06Class.switchFragment(supportFragmentManager, tag, goodsFragment!!)
        } else if ("聊天互动" == tag) {
            if (interactFragment == null) {
                interactFragment = LiveMsgFragment()
            }
            Live06Class.switchFragment(supportFragmentManager, tag, interactFragment!!)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live_play_06
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        topView = findViewById(R.id.view_06play_top)
        tabView = findViewById(R.id.view_06play_tab)
        dhbView = findViewById(R.id.view_06live_dhb)
        dhbyView = findViewById(R.id.view_06live_dhby)
        playFrame = findViewById(R.id.view_play_frame)

        // 播放器与容器脏叠加清理
        val live6Class = Live06Class.getInstance()
        val container = live6Class.livePlayView
        // The shared player view can still be attached to a FrameLayout from an earlier screen.
        // Android views allow only one parent, so adding it below without first detaching it would
        // throw IllegalStateException.
        if (container != null) {
            val parent = container.parent
            if (parent is FrameLayout) {
                parent.removeView(live6Class.livePlayView)
            }
        }

        val authViewModel = Live06Class.getInstance()
        authViewModel.initPlayer()
        // Registers this activity so that onLiveCallback receives the player's events.
        authViewModel.livePlayView!!.setOnLiveViewChangeListener(this)

        val playerHolder = Live06Class.getInstance()
        playerHolder.initPlayer()
        playFrame.addView(playerHolder.livePlayView)
    }

    override fun initData() {
        super.initData()
        val authViewModel = Live06Class.getInstance()
        authViewModel.loadLiveInfo(this, q_2(this, 14))
    }

    override fun initListener() {
        super.initListener()
        tabView.setOnViewChangeListener(ViewChangeDispatcher(this, 2))
        // The feedback text added in initCreate is wired here.
        getRightView().setOnClickListener(ClickDispatcher(this, 22))
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        setTitleText("直播详情")
        setToolbarRightView(ShopUtils.createRightTextView(this, "反馈"))
        // Paired with removeStateListener in onDestroy, so the IM client stops calling back into
        // this activity after it is destroyed.
        AliIMClass.getInstance().addStateListener(this)
    }

    override fun onBack(): Boolean {
        // The confirmation's cancel button does nothing and its exit button finishes the activity.
        val bs = XXDialogPop(this)
        bs.setDialog(
            "确认要退出直播间?",
            "取消",
            "退出",
            { _: View? -> }) { _: View? ->
            finish()
        }
        bs.show()
        return false
    }

    override fun onPause() {
        super.onPause()
        val authViewM = Live06Class.getInstance()
        authViewM.initPlayer()
        authViewM.livePlayView!!.pauseVideo()
    }

    override fun onResume() {
        super.onResume()

        val videoInfo = Live06Class.getInstance().videoInfo
        // Nothing is reloaded until the room info has been loaded at least once.
        if (videoInfo != null) {

            AliIMClass.getInstance().checkAndReconnect(false)

            goodsFragment?.resetGoodsList()
            interactFragment?.let { frag ->
                // 重置聊天消息分页并重新加载第一页
                val msgView: LiveMsgView? = frag.msgView
                if (msgView != null) {
                    // Both page counters are reset to 1 before page 1 is loaded, so paging starts
                    // again from the beginning.
                    msgView.page = 1
                    msgView.nextPage = 1
                    msgView.loadMessages(1, false)
                }
            }
            // 直播中则恢复播放
            val authViewM = Live06Class.getInstance()
            authViewM.initPlayer()
            if (authViewM.livePlayView != null) {
                // Playback resumes only when the room status is 1.
                if (videoInfo.status == 1) {
                    val authViewModelD = Live06Class.getInstance()
                    authViewModelD.initPlayer()
                    authViewModelD.livePlayView!!.checkResurrect()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AliIMClass.getInstance().removeStateListener(this)

        val authViewM = Live06Class.getInstance()
        val livePlayView = authViewM.livePlayView
        // Clears the player and drops the reference Live06Class holds, so this screen's view is
        // not kept after it is destroyed.
        if (livePlayView != null) {
            livePlayView.clear()
            // 清空播放器引用
            authViewM.livePlayView = null
        }
        // Releases the IM client after this activity's listener has been removed.
        AliIMClass.getInstance().release()
    }
}
