/*
 * Holds one shared live-playback session made of a LivePlayView player, a FloatView overlay and a
 * fixed color palette, all created with the application context. getInstance creates the manager
 * lazily and runs init once under a class lock. release drops the player and removeFloatView drops
 * the overlay, and a later init call recreates whichever of them is null.
 */
package live.session

import com.apkfuns.logutils.LogUtils
import com.gardevan.live.IMXClass
import com.gardevan.live.view.liveplay.LivePlayView
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.bean.live_bean.VideoDelBean
import com.ralvotro.angpai.main.page_home.live_2026.view.FloatView
import kotlin.jvm.internal.g_2

/**
 * 直播管理单例
 *
 */
class LiveSessionManager {
    var livePlayView: LivePlayView? = null//播放组件
    var floatView: FloatView? = null//悬浮窗
    var videoBean: VideoDelBean? = null//直播数据
    /**
     * Filled by init with seven hex color strings whenever g_2.B(colorPalette) is true.
     */
    var colorPalette: ArrayList<String>? = null
    var cachedList: ArrayList<Any>? = null
    var initialized = false
    var playState = 0//播放状态

    companion object {
        @JvmField
        var instance: LiveSessionManager? = null

        @JvmStatic
        fun getInstance(): LiveSessionManager {
            // This check outside the lock lets later calls skip synchronization, and the check
            // inside the lock keeps racing threads from creating two managers.
            if (instance == null) {
                synchronized(LiveSessionManager::class.java) {
                    if (instance == null) {
                        instance = LiveSessionManager()
                        instance!!.init()
                    }
                }
            }
            return instance!!
        }
    }

    fun release() {
        livePlayView?.clear()
        livePlayView = null
        if (!g_2.B(cachedList)) {
            cachedList!!.clear()
            cachedList = null
        }
        IMXClass.getInstance().IMClear()
    }

    fun removeFloatView() {
        if (floatView != null) {
            floatView!!.liveContainer?.removeAllViews()
            // The overlay is removed only while it is still attached, because the window manager
            // rejects removal of a view it does not hold.
            if (floatView!!.windowManager != null && floatView!!.isAttachedToWindow) {
                floatView!!.windowManager!!.removeViewImmediate(floatView)
            }
            floatView = null
        }
    }

    fun init() {
        if (floatView == null) {
            floatView = FloatView(MyApp.appContext)
            floatView!!.touchOffsetX = 0
            floatView!!.touchOffsetY = 0
        }
        if (livePlayView == null) {
            LogUtils.e("mVideoView初始化")
            livePlayView = LivePlayView(MyApp.appContext)
        }
        if (g_2.B(colorPalette)) {
            colorPalette = ArrayList()
            colorPalette?.add("#224b8f")
            colorPalette?.add("#f47920")
            colorPalette?.add("#1d953f")
            colorPalette?.add("#f05b72")
            colorPalette?.add("#6950a1")
            colorPalette?.add("#9d9087")
            colorPalette?.add("#aa2116")
        }
    }
}
