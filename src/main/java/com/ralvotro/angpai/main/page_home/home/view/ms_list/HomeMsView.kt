/*
 * Shows a timed-sale block whose goods page four at a time through a looping banner, under a
 * countdown and a status title. setData records how far the server clock (title.now) is from the
 * device clock, so currentTime follows server time. It then calls refreshBanner, which rebuilds
 * the banner, creates or reuses one CountTimer and starts it with a listener built from this view.
 * updateCountdown chooses between counting down to the start, counting down to the end, or showing
 * the sale as ended. Once the sale has ended, it posts a refresh event on EventBus at most once a
 * minute. The timer is stopped on detach and restarted on attach if it exists.
 */
package com.ralvotro.angpai.main.page_home.home.view.ms_list

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.click.ClickDispatcher
import app.device.DeviceUtils
import app.home.BannerGoodsAdapter
import app.home.HomeMsTickListener
import app.home.HomeMsTimerListener
import com.lornelio.xbase.plug.CountTimer
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MsgEvent
import com.ralvotro.angpai.bean.home_bean.BannerMsBean
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.tools.DateUtils
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.views.SeckillTimeView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

class HomeMsView : BaseXViewGroup {
    lateinit var titleText: TextView
    lateinit var seckillTime: SeckillTimeView
    lateinit var bgLayout: FrameLayout

    lateinit var backdropImage: ImageView
    lateinit var banner: Banner<Any, BannerAdapter<Any, *>>
    lateinit var actTitle: HomeXActTitle
    val goodsList = ArrayList<HomeXGoods>()
    /**
     * This is server time minus device time in ms. Server 12:00:05 against device 12:00:00 gives
     * +5000, so currentTime runs five seconds ahead of the device.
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
        findViewById<View>(R.id.ll_btn_scan).setOnClickListener(ClickDispatcher(this, 1))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.e("3333", "已经开启")
        // Only a timer already created by refreshBanner is restarted, so nothing ticks before data
        // arrives. The first argument works out to 14,400,000 ms, which is four hours.
        if (countTimer != null) {
            countTimer?.startCountTimer(
                1000 * 60 * 60 * 4.toLong(),
                200,
                HomeMsTickListener(this)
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
            // If parsing title.now fails, the exception is caught below and the view is hidden.
            timeOffset = DateUtils.parseTime(title.now, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()

            refreshBanner()
            this.visibility = View.VISIBLE

        } catch (e: Exception) {
            this.visibility = GONE
        }
    }


    //设置组数
    fun refreshBanner() {
        goodsList.clear()
        if (actTitle.list.size > 0) {
            goodsList.addAll(actTitle.list)
        }
        if (goodsList.size > 0) {
            this.visibility = View.VISIBLE
        } else {
            this.visibility = GONE
        }
        // Groups of four: 10 goods give pages of 4, 4 and 2, each wrapped in a BannerMsBean.
        val groupedList = goodsList.chunked(4)
        val bannerList: MutableList<BannerMsBean> = ArrayList()
        for (i in groupedList.indices) {
            bannerList.add(BannerMsBean(groupedList[i]))
        }
        val bannerBpAdapter = BannerGoodsAdapter(bannerList)
        banner.setAdapter(bannerBpAdapter)
            .addBannerLifecycleObserver((context as LifecycleOwner?))
        banner.setLoopTime(5000)
        banner.setIntercept(false)

        // A single CountTimer is kept across refreshes and restarted on every refreshBanner call.
        if (countTimer == null) {
            countTimer = CountTimer()
        }
        countTimer?.startCountTimer(
            1000 * 60 * 60 * 4.toLong(),
            200,
            HomeMsTimerListener(this)
        )
        /**给背景图区域做背景*/
        ImageLoader.loadScaledImage(backdropImage,actTitle.img_backdrop)
        val v = DeviceUtils.getTintedDrawable(
            context,
            R.drawable.icon_radius_c7_mx_10dp,
            actTitle.color_backdrop
        )
        bgLayout.background = v
    }

    fun updateCountdown() {

        if (seckillTime != null) {

            // With no goods, -1 is passed as the remaining time and the title is left unchanged.
            if (actTitle.list.size < 1) {
                seckillTime.setRemainingTime(-1)
                return
            }

            // 解析时间字符串
            try {
                var totalSeconds: Long
                // A start still in the future means counting toward the start. Start 10:00:00 with
                // currentTime 09:58:30 gives 90 seconds and the "即将开始" title. Otherwise, an end
                // still in the future means counting toward the end.
                if (dateFormat.parse(actTitle.startTime).time > currentTime) {
                    totalSeconds = (dateFormat.parse(actTitle.startTime).time-currentTime) / 1000
                    seckillTime.setRemainingTime(totalSeconds)
                    titleText.text = "即将开始"
                } else if (dateFormat.parse(actTitle.endTime).time > currentTime) {
                    totalSeconds = (dateFormat.parse(actTitle.endTime).time-currentTime) / 1000
                    seckillTime.setRemainingTime(totalSeconds)
                    titleText.text = "剩余时间"
                } else {

                    //活动已结束，每分钟最多发送一次刷新事件
                    if (currentTime-lastEventTime > 60 * 1000) {
                        EventBus.getDefault().post(MsgEvent(EventCode.CODE_HOME_SECKILL))
                        lastEventTime = currentTime
                    }
                    seckillTime.setRemainingTime(-1)
                    titleText.text = "本场已结束"
                }
            } catch (e: ParseException) {
                // A start or end time that cannot be parsed also gives -1. Only ParseException is
                // caught here.
                seckillTime.setRemainingTime(-1)
            }
        }
    }

    //上次的推送时间
    var lastEventTime:Long = 0


    /**
     * SimpleDateFormat built from a pattern alone uses the device's default locale and time zone
     * when parsing startTime and endTime.
     */
    val dateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    companion object {
        /** 静态常量区域 */
        const val ZERO: Int = 0
    }
}
