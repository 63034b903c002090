/*
 * Shows a timed-sale block whose goods page four at a time through a looping banner, under a
 * countdown and a status title. setData stores the activity bean and the offset between server
 * time (title.now) and device time, then refreshBanner rebuilds the banner and starts a CountTimer
 * with a refresh listener built from this view. updateCountdown reads that bean and returns -1
 * when data is missing, when a time fails to parse, or once the sale has ended. It parses each
 * time once per call. After the end time it posts a refresh event on EventBus at most once per
 * minute. The timer stops on detach and restarts on attach if it was already created.
 */
package com.ralvotro.angpai.main.page_home.home.view.msx_list

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.click.ClickDispatcher
import app.device.DeviceUtils
import com.lornelio.xbase.plug.CountTimer
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MsgEvent
import com.ralvotro.angpai.bean.home_bean.BannerXMsBean
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.tools.DateUtils
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.views.SeckillTimeView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import home.BannerGoodsAdapter
import home.HomeMsRefreshTimerListener
import home.HomeMsTimerListener
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

class HomeXMsView : BaseXViewGroup {
    lateinit var titleText: TextView
    lateinit var seckillTime: SeckillTimeView
    lateinit var bgLayout: FrameLayout

    lateinit var backdropImage: ImageView
    lateinit var banner: Banner<Any, BannerAdapter<Any, *>>
    /**
     * actTitle is nullable, so updateCountdown can run safely before any data has arrived.
     */
    var actTitle: HomeXActTitle? = null
    val goodsList = ArrayList<HomeXGoods>()
    /**
     * This is server time minus device time in ms. Server 08:00:03 against device 08:00:00 gives
     * +3000, and currentTime adds that to every reading.
     */
    var timeOffset: Long = 0
    var countTimer: CountTimer? = null
    val currentTime: Long
        get() = System.currentTimeMillis() + timeOffset

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.view_home_ms
    }

    override fun iniView() {
        super.iniView()
        bgLayout = findViewById(R.id.msview_bg)
        backdropImage = findViewById(R.id.msview_img)
        titleText = findViewById(R.id.tv_title)
        seckillTime = findViewById(R.id.sv_time)
        banner = findViewById(R.id.rv_ms_banner)
        this.visibility = GONE //默认隐藏

    }

    override fun initListener() {
        super.initListener()
        findViewById<View>(R.id.ll_btn_scan).setOnClickListener(ClickDispatcher(this, 22))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.e("3333", "已经开启")
        // Before refreshBanner has created a timer, attaching starts nothing. The first argument
        // works out to 14,400,000 ms, which is four hours.
        if (countTimer != null) {
            countTimer?.startCountTimer(
                1000 * 60 * 60 * 4.toLong(),
                200,
                HomeMsTimerListener(this)
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.e("3333", "已经关闭")
        if (countTimer != null) {
            // The timer stops ticking while the view is off screen.
            countTimer!!.stopCountTimer()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**设置数据*/
    fun setData(title: HomeXActTitle?) {
        try {
            if (title == null || title.list.isNullOrEmpty()) {
                this.visibility = GONE
                return
            }
            actTitle = title
            // If title.now fails to parse, the catch below hides the view.
            timeOffset = DateUtils.parseTime(title.now, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()

            refreshBanner()
            this.visibility = View.VISIBLE

        } catch (e: Exception) {
            this.visibility = GONE
        }
    }


    //设置组数
    fun refreshBanner() {
        // refreshBanner is only reached after setData has assigned actTitle. Called with a null
        // actTitle, this line throws.
        val actTitleX = actTitle!!
        goodsList.clear()
        if (actTitleX.list.size > 0) {
            goodsList.addAll(actTitleX.list)
        }
        if (goodsList.size > 0) {
            this.visibility = View.VISIBLE
        } else {
            this.visibility = GONE
        }
        // Groups of four: 9 goods give pages of 4, 4 and 1, each wrapped in a BannerXMsBean.
        val groupedList = goodsList.chunked(4)
        val bannerList: MutableList<BannerXMsBean> = ArrayList()
        for (i in groupedList.indices) {
            bannerList.add(BannerXMsBean(groupedList[i]))
        }
        val bannerBpAdapter = BannerGoodsAdapter(bannerList)
        banner.setAdapter(bannerBpAdapter)
            .addBannerLifecycleObserver((context as LifecycleOwner?))
        banner.setLoopTime(5000)
        banner.setIntercept(false)

        // One CountTimer is kept and restarted on every refresh, so repeated setData calls reuse
        // the same timer.
        if (countTimer == null) {
            countTimer = CountTimer()
        }
        countTimer?.startCountTimer(
            1000 * 60 * 60 * 4.toLong(),
            200,
            HomeMsRefreshTimerListener(this)
        )
        /**给背景图区域做背景*/
        ImageLoader.loadScaledImage(backdropImage,actTitleX.img_backdrop)
        val v = DeviceUtils.getTintedDrawable(
            context,
            R.drawable.icon_radius_c7_mx_10dp,
            actTitleX.color_backdrop
        )
        bgLayout.background = v
    }

    fun updateCountdown() {

        if (seckillTime != null) {
            val actTitleX = actTitle
            // Missing goods, or a blank start or end time, skip parsing and pass -1 as the
            // remaining time.
            if (actTitleX == null || actTitleX.list.isNullOrEmpty() || TextUtils.isEmpty(actTitleX.startTime) || TextUtils.isEmpty(actTitleX.endTime)) { //防空
                seckillTime.setRemainingTime(-1)
                return
            }

            // 解析时间字符串
            val startTime: Long
            val endTime: Long
            try { //不为空时候 才会去解析
                startTime =dateFormat.parse(actTitleX.startTime).time
                endTime =  dateFormat.parse(actTitleX.endTime).time
                // currentTime is read once per call, so all three comparisons and the event
                // throttle use the same instant.
                val now = currentTime
                var totalSeconds: Long
                // A future start counts toward the start: start 20:00:00 with now 19:59:00 gives
                // 60 seconds and "即将开始". Otherwise, a future end counts toward the end.
                if (startTime > now) {
                    totalSeconds = (startTime-now) / 1000
                    seckillTime.setRemainingTime(totalSeconds)
                    titleText.text = "即将开始"
                } else if (endTime > now) {
                    totalSeconds = (endTime-now) / 1000
                    seckillTime.setRemainingTime(totalSeconds)
                    titleText.text = "剩余时间"
                } else {

                    //活动已结束，每分钟最多发送一次刷新事件
                    if (now-lastEventTime > 60 * 1000) {
                        EventBus.getDefault().post(MsgEvent(EventCode.CODE_HOME_SECKILL))
                        lastEventTime = now
                    }
                    seckillTime.setRemainingTime(-1)
                    titleText.text = "本场已结束"
                }
            } catch (e: Exception) {
                // Any failure while parsing or updating falls back to -1 as the remaining time.
                seckillTime.setRemainingTime(-1)
            }
        }
    }

    //上次的推送时间
    var lastEventTime:Long = 0


    /**
     * SimpleDateFormat built from a pattern alone parses in the device's default locale and time
     * zone.
     */
    val dateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    companion object {
        /** 静态常量区域 */
        const val ZERO: Int = 0
    }
}
