/*
 * An abstract live-room screen that moves the shared live player from LiveSessionManager into its
 * own container and starts the FLV stream. It also runs the IM chat that feeds the barrage, the
 * chat history and the red-packet events. Subclasses supply the container and red-rain view ids,
 * and initLiveView runs from initCreate before super.initCreate. IM events arrive in onIMCallback
 * by numeric type: connect (3) leads to login, login (9) to joining the group, and join (7) to
 * fetching members. Chat types add to the barrage and, through pushCache, to
 * LiveSessionManager.cachedList. Red-rain timing lives in redRainData and timeAdd, and the
 * countdown restarts when the screen returns to the foreground.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.video_zb

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.ViewParent
import android.widget.FrameLayout

import com.apkfuns.logutils.LogUtils
import com.gardevan.live.IMXClass
import com.gardevan.live.bean.IMMsgBean
import com.gardevan.live.bean.MsgData
import com.gardevan.live.bean.MsgInfo
import com.gardevan.live.bean.QgData
import com.gardevan.live.bean.RedData
import com.gardevan.live.bean.RedYuData
import com.gardevan.live.tools.OnIMListener
import com.gardevan.live.tools.OnLiveListener
import com.gardevan.live.tools.OnRedListener
import com.gardevan.live.view.red_rain.PlayRedyuView
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.base.xxbase.XXPopup
import com.ralvotro.angpai.bean.live_bean.XMsgBean
import com.ralvotro.angpai.main.page_home.live.hv_play.pop.PlayRedPop
import com.ralvotro.angpai.main.page_home.live.hv_play.pop.ZbRedPop

import app.click2.ViewClickAction
import keyboard.KeyboardUtils
import app.live.task.LiveTaskRunnable
import app.util2.AppUtils
import live.session.LiveSessionManager
import toast.ToastUtils

abstract class BaseLiveActivity : BaseXActivity(), OnLiveListener.OnLiveViewChangeListener,
    OnAppListener.OnViewChangeListener,
    OnIMListener.OnIMStateListener,
    OnRedListener.OnRedMsgListener {
    /**
     * Holds the live player; looked up once from getPlayerContainerId and cleared before each
     * attach.
     */
    var danmuView: FrameLayout? = null
    /**
     * The red-rain overlay; this activity registers as its OnRedMsgListener when the view is first
     * found.
     */
    var redView: PlayRedyuView? = null

    abstract fun getRedRainViewId(): Int
    /**
     * Returning 0 makes initLiveView release the session and leave the screen instead of attaching
     * the player.
     */
    abstract fun getPlayerContainerId(): Int
    /**
     * The open red-packet popup; while it is showing, new red-packet messages go to cacheHisoryMsg
     * instead of opening another one.
     */
    var redRainPop: ZbRedPop? = null
    /**
     * Red packets received while redRainPop was showing; callback type 114 schedules
     * LiveTaskRunnable when this list is non-empty.
     */
    var cacheHisoryMsg: ArrayList<RedData>? = null
    /**
     * The last red-rain message, kept so initRed can restart the countdown after background and so
     * onRedCallback can update its count.
     */
    var redRainData: RedYuData? = null
    /**
     * Offset in seconds between the local clock and a red-rain message's time. It is fixed by the
     * first message that arrives while it is 0 and is added to every countdown.
     */
    var timeAdd = 0
    var isLoginRetried = false // IM登录失败后只自动重试一次

    /**
     * Does nothing when the session has no videoBean.
     */
    fun initLiveView() {
        if (LiveSessionManager.getInstance().videoBean != null) {

            //判断是否销毁数据
            if (getPlayerContainerId() == 0) {
                // A zero container id leaves nowhere to attach the player. So the float view and
                // session are released, the red rain quits and the screen closes.
                LogUtils.e("销毁数据")
                LiveSessionManager.getInstance().removeFloatView()
                LiveSessionManager.getInstance().release()
                redView?.redView?.quit2()
                onBackPressed()
                return
            }
            // Views are looked up only once, so repeated calls reuse them and register the red
            // listener only once.
            if (danmuView == null) {
                danmuView = findViewById(getPlayerContainerId())
            }
            if (redView == null) {
                redView = findViewById(getRedRainViewId())
                redView!!.setOnRedMsgListener(this)
            }
            // Clearing first leaves the container holding only the player view added below.
            danmuView!!.removeAllViews()

            //播放器先从原父布局中移除
            val parent: ViewParent? = LiveSessionManager.getInstance().livePlayView?.parent
            // The player must have no parent before addView, so it is first taken out of its
            // previous FrameLayout.
            if (parent is FrameLayout) {
                parent.removeView(LiveSessionManager.getInstance().livePlayView)
            }
            LiveSessionManager.getInstance().livePlayView!!.setOnLiveViewChangeListener(this)

            // Any floating player window is removed before the view is added here.
            LiveSessionManager.getInstance().removeFloatView()
            danmuView!!.addView(LiveSessionManager.getInstance().livePlayView)
            // Playback starts from the play_flv URL of the session's video bean.
            LiveSessionManager.getInstance().livePlayView!!.start(LiveSessionManager.getInstance().videoBean!!.url.play_flv)

            //创建弹幕
            IMXClass.getInstance().createIM(
                this,
                LiveSessionManager.getInstance().videoBean!!.im_appid
            )
            // IM state events now come to onIMCallback, and the danmaku view is also given this
            // activity for its update rate.
            IMXClass.getInstance().OnIMStateListener(this)
            LiveSessionManager.getInstance().livePlayView!!.getDanmkView().setUpateRate(this)
        }
    }

    /**
     * Keeps at most 100 messages. A null or empty list is replaced, the message is appended, and a
     * size of 101 drops the oldest entry. For example, with 100 cached, adding one makes 101 and
     * index 0 is removed, leaving 100.
     */
    open fun pushCache(xMsgBean: XMsgBean) {
        if (LiveSessionManager.getInstance().cachedList.isNullOrEmpty()) {
            LiveSessionManager.getInstance().cachedList = arrayListOf()
        }
        LiveSessionManager.getInstance().cachedList!!.add(xMsgBean)
        if (LiveSessionManager.getInstance().cachedList!!.size > 100) {
            LiveSessionManager.getInstance().cachedList!!.removeAt(0)
        }
    }

    /**
     * Starts the red-rain countdown from the message time, in seconds, relative to now, plus the
     * rain length and timeAdd.
     */
    fun initRed(redyuData: RedYuData?) {//自动开启红包
        if (redyuData == null) {
            return
        }
        // Messages still arrive while in the background, so the countdown is skipped here and
        // restarted by isRunInBackground(false).
        if (getIsRunInBack()) {//如果界面退出后数据还是会接受的
            return
        }
        // For example, message time 1000 s, clock 990 s, rain time 10 and timeAdd 0 give 10 + 10 +
        // 0 = 20, so the countdown starts at 20. A result of 2 or less starts nothing.
        val jishu =
            (redyuData.time.toLong() - System.currentTimeMillis() / 1000).toInt() + redyuData.redRain.time + timeAdd
        if (jishu > 2) {
            redView!!.redView.prepare()
            redView!!.redView.startRedTime(jishu)
        }
    }

    /**
     * initLiveView runs before super.initCreate, so the player is attached before the base class
     * continues its creation.
     */
    override fun initCreate(savedInstanceState: Bundle?) {
        //图标暗色
        val bar = immersionBar
        bar.navigationBarEnabled = false
        bar.keyboardEnabled = false
        bar.applyBarConfig()
        isTitleVisible(false)
        isTopVisible(false)
        initLiveView()
        super.initCreate(savedInstanceState)
    }

    override fun isOrientation(): Boolean {
        return false
    }

    /**
     * Going to the background quits the red rain at once. Coming back re-runs initRed with the
     * saved data, which returns early if none has been received.
     */
    override fun isRunInBackground(isRunInBackground: Boolean) {
        super.isRunInBackground(isRunInBackground)
        if (isRunInBackground) {
            redView!!.redView.quit_imm()
        } else {
            initRed(redRainData)
        }
    }

    override fun onCallback(type: Int, vararg objects: Any) {
        // Type 114 with cached red packets posts LiveTaskRunnable with action 0 after 500 ms on a
        // Handler bound to the calling thread's looper.
        if (type == 114) {
            if (!cacheHisoryMsg.isNullOrEmpty()) {
                if (cacheHisoryMsg!!.size > 0) {
                    Handler().postDelayed(LiveTaskRunnable(this, 0), 500L)
                }
            }
        }
    }

    override fun onIMCallback(type: Int, vararg objects: Any) {
        when (type) {
            // Login chain: 3 means connected, then addIMLogin with the uid and im_sig; 9 means
            // logged in, then join the group; 7 means joined, then fetch members for the user's
            // own uid.
            3 -> {
                //3 初始化连接成功
                LogUtils.e("初始化连接成功")
                IMXClass.getInstance()
                    .addIMLogin(LiveSessionManager.getInstance().videoBean!!.uid.toString() + "", LiveSessionManager.getInstance().videoBean!!.im_sig)
            }
            // Only one automatic IMOrLoagin retry is made. A second failure shows the toast, and
            // only a successful group join (7) clears isLoginRetried again.
            19 -> {
                //登录IM报错，重试
                if (!isLoginRetried) {
                    isLoginRetried = true
                    IMXClass.getInstance().IMOrLoagin(LiveSessionManager.getInstance().videoBean!!.im_appid)
                } else {
                    ToastUtils.show("弹幕初始化失败,请重新发送")
                }
            }
            7 -> {
                LogUtils.e("加入群组成功")
                isLoginRetried = false
                // Builds a one-element list holding the user's own uid as a string and passes it
                // to getGroupMenbear with the group id.
                java.util.ArrayList<String>().apply {
                    add(LiveSessionManager.getInstance().videoBean!!.uid.toString() + "")
                }.run {
                    IMXClass.getInstance()
                        .getGroupMenbear(
                            LiveSessionManager.getInstance().videoBean!!.im_group,
                            this
                        )
                }
            }
            9 -> {
                LogUtils.e("登录IM成功")
                IMXClass.getInstance().addIMJoinRoom(LiveSessionManager.getInstance().videoBean!!.im_group)
            }
            // The popup cannot auto-hide, so the user must respond through ViewClickAction with
            // action 5.
            5 -> {
                //5 账号在其他弹幕登录
                val popup: BaseXPopup = XXPopup(this, "该账户在其他设备登录", ViewClickAction(this, 5))
                popup.setAutoHide(false)
                popup.show()
            }
            // For the user's own messages, the nickname is replaced before use, and owner 1 marks
            // them as the user's own in the cache.
            1 -> {
                //自己发送的信息
                ((objects[0] as IMMsgBean<*>).data as MsgData).extInfo.nickName = "我"
                LiveSessionManager.getInstance().livePlayView!!.getDanmkView()
                    .addDamu(((objects[0] as IMMsgBean<*>).data as MsgData).message, true)
                val xMsgBean = XMsgBean()
                xMsgBean.type = 0
                xMsgBean.owner = 1
                xMsgBean.name = "我"
                xMsgBean.content =
                    ((objects[0] as IMMsgBean<*>).data as MsgData).message
                pushCache(xMsgBean)
            }
            22 -> {
                //他人的信息
                val isAdmin =
                    !TextUtils.isEmpty(((objects[0] as IMMsgBean<*>).data as MsgData).extInfo.userID) && ((objects[0] as IMMsgBean<*>).data as MsgData).extInfo.userID.equals(
                        "live_admin"
                    )
                LiveSessionManager.getInstance().livePlayView!!.getDanmkView()
                    .addDamu(((objects[0] as IMMsgBean<*>).data as MsgData).message, true)
                val xMsgBean = XMsgBean()
                // Owner is 2 only when the sender userID is non-empty and equals "live_admin";
                // every other sender gets 0.
                if (isAdmin) {
                    xMsgBean.owner = 2
                } else {
                    xMsgBean.owner = 0
                }
                xMsgBean.type = 0
                xMsgBean.name =
                    ((objects[0] as IMMsgBean<*>).data as MsgData).extInfo.nickName
                xMsgBean.content =
                    ((objects[0] as IMMsgBean<*>).data as MsgData).message
                pushCache(xMsgBean)
            }
            // A red rain already showing ignores the new message, so redRainData and timeAdd keep
            // their previous values.
            37 -> {
                //开始红包雨
                if (redView!!.redView.getIsShow()) {
                    return
                }
                KeyboardUtils.hideSoftInput(this@BaseLiveActivity)
                redRainData = (objects[0] as IMMsgBean<*>).data as RedYuData
                // timeAdd is set only while it still equals DEFAULT_VALUE. For example, a local
                // clock of 1010 s and a message time of 1000 s give timeAdd 10. An offset that
                // works out to 0 is computed again on the next message.
                if (timeAdd == DEFAULT_VALUE) {
                    timeAdd =
                        ((System.currentTimeMillis() / 1000) - (redRainData!!.time.toLong())).toInt()
                }
                initRed(redRainData)
            }
            // Only one ZbRedPop is shown at a time; red packets arriving meanwhile wait in
            // cacheHisoryMsg.
            23 -> {
                //红包弹框已显示时先缓存
                if (redRainPop != null && redRainPop!!.isShowing) {
                    if (cacheHisoryMsg == null) {
                        cacheHisoryMsg = arrayListOf()
                    }
                    cacheHisoryMsg!!.add((objects[0] as IMMsgBean<*>).data as RedData)
                } else {
                    KeyboardUtils.hideSoftInput(this@BaseLiveActivity)
                    // The popup receives 2, the packet's live_packet_id and the session video id.
                    redRainPop = ZbRedPop(
                        this@BaseLiveActivity,
                        2,
                        ((objects[0] as IMMsgBean<*>).data as RedData).redPacket.live_packet_id,
                        LiveSessionManager.getInstance().videoBean!!.id
                    )
                    redRainPop!!.show()
                }
            }
            // Types 34 and 33 both add a hint to the barrage and cache a message with owner 0.
            // Type 34 caches type 2 with the user name only; type 33 caches type 1 with the goods
            // name as well.
            34 -> {
                //秒杀
                LiveSessionManager.getInstance().livePlayView!!.getDanmkView()
                    .addRed(((objects[0] as IMMsgBean<*>).data as QgData).grab.u_name)
                val xMsgBean = XMsgBean()
                xMsgBean.type = 2
                xMsgBean.owner = 0
                xMsgBean.name =
                    ((objects[0] as IMMsgBean<*>).data as QgData).grab.u_name
                pushCache(xMsgBean)
            }
            33 -> {
                //抢购
                LiveSessionManager.getInstance().livePlayView!!.getDanmkView().addBuyHint(
                    ((objects[0] as IMMsgBean<*>).data as QgData).grab.u_name,
                    ((objects[0] as IMMsgBean<*>).data as QgData).grab.goods_name
                )
                val xMsgBean = XMsgBean()
                xMsgBean.type = 1
                xMsgBean.owner = 0
                xMsgBean.name =
                    ((objects[0] as IMMsgBean<*>).data as QgData).grab.u_name
                xMsgBean.goods_name =
                    ((objects[0] as IMMsgBean<*>).data as QgData).grab.goods_name
                pushCache(xMsgBean)
            }
        }
    }

    override fun onRedCallback(type: Int, vararg objects: Any) {
        // Type 101 stores the Int from objects[0] as the red-rain count; a positive count opens
        // PlayRedPop, and zero or less opens nothing.
        if (type == 101) {
            redRainData!!.redRain.count = objects[0] as Int
            if (redRainData!!.redRain.count > 0) {
                PlayRedPop(this, 2, redRainData, LiveSessionManager.getInstance().videoBean!!.id).show()
            }
        }
    }

    companion object {
        /**
         * Compared with timeAdd to tell whether the red-rain clock offset has been set yet.
         */
        const val DEFAULT_VALUE = 0 // 默认值

        /**
         * Builds a TUIBarrage group message from the logged-in user's name and id, with an empty
         * avatar, and sends it to the session's IM group. It requires a videoBean in
         * LiveSessionManager.
         */
        @JvmStatic
        fun sendBarrage(content: String) {
            val imMsg: IMMsgBean<MsgData> = IMMsgBean<MsgData>()
            val msgData = MsgData()
            val msgInfo = MsgInfo()
            msgData.message = content
            msgInfo.nickName = AppUtils.getUserBean().contact_info.username
            msgInfo.userID = AppUtils.getUserBean().contact_info.id.toString() + ""
            msgInfo.avatarUrl = ""
            msgData.extInfo = msgInfo
            imMsg.data = msgData
            imMsg.businessID = "TUIBarrage"
            IMXClass.getInstance()
                .sendGroupMsg(LiveSessionManager.getInstance().videoBean!!.im_group, imMsg)
        }
    }
}
