package com.ralvotro.angpai.main.page_home.wheel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.wheel.WheSet
import com.ralvotro.angpai.bean.home_bean.wheel.WheStartBean
import com.ralvotro.angpai.bean.home_bean.wheel.WheelMqrqussList
import com.ralvotro.angpai.bean.home_bean.wheel.WhereBean
import com.ralvotro.angpai.main.page_home.wheel.quee.WheelMarqueeView
import com.ralvotro.angpai.main.page_home.wheel.view.WheelSurfView
import com.ralvotro.angpai.tools.ImageLoader
import app.adapter.MultiTypeGoodsAdapter
import kotlin.jvm.internal.g_2
import toast.ToastUtils

/**
 * Prize-wheel screen. It loads the draw settings for activityType, then the marquee entries for
 * the resulting drawId. Spins are driven by PrizeRequester and WheelSpinCallback.
 */
class WheelActivity : BaseXActivity() {


    lateinit var msgLayout: LinearLayout
    lateinit var myImage: ImageView


    lateinit var backLayout: LinearLayout


    lateinit var prizeList: RecyclerView
    lateinit var marqueeView: WheelMarqueeView
    lateinit var rootBg: RelativeLayout

    /**
     * Taken from the "type" extra, defaulting to 1. start() supplies it.
     */
    var activityType = 0
    var drawId = 0
    /**
     * Award count from the server. WheelSpinCallback uses it to turn a returned position into a
     * wheel slot.
     */
    var awardNum = 0

    var startBean: WheStartBean? = null


    lateinit var prizeAdapter: MultiTypeGoodsAdapter
    lateinit var prizes: List<*>

    /**
     * WheelSpinCallback clears this flag when a spin request fails or returns a non-200 code.
     */
    var spinning = false

    lateinit var surfView: WheelSurfView


    var bgImage: ImageView? = null
    var titleImage: ImageView? = null
    var resDescText: TextView? = null
    var titleInsText: TextView? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_wheel
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        val immersionBar = getImmersionBar()
        immersionBar.setStatusBarDark(false)
        isTitleVisible(false)
        isTopVisible(false)

        activityType = intent.getIntExtra("type", 1)
        val prizeItems = ArrayList<Any?>()
        // prizes and the adapter share one empty list at first. A non-empty award list from the
        // server replaces both.
        prizes = prizeItems
        prizeAdapter = MultiTypeGoodsAdapter(R.layout.re_wheel_item, 16, prizeItems)

    }

    override fun initData() {
        super.initData()

        showLoadingView()

        CommonApi.buildDraw(activityType).submit(object : RequestBack<ResponseData<WhereBean>>() {
            override fun onSuccess(data: ResponseData<WhereBean>) {
                hideLoadingView()
                // Any code other than 200, or any exception thrown while applying the response,
                // closes the screen.
                if (data.code == 200) {
                    try {
                        val backdrop: WheSet? = data.content.backdrop
                        // Without a backdrop no fields are applied, drawId stays 0, and the
                        // marquee is still requested with that 0.
                        if (backdrop != null) {
                            awardNum = data.content.award_num
                            val residueTimes = data.content.residue_times

                            resDescText?.text = data.content.residue_times_desc
                            this@WheelActivity.titleInsText?.text = data.content.ins
                            val ruleInsBeans = data.content.rule_ins
                            if (!g_2.B(ruleInsBeans)) {
                                // Old rule lines are removed first so a repeated load does not
                                // duplicate them. A fixed heading, "活动说明", always comes before the
                                // rules.
                                msgLayout.removeAllViews()

                                val title: View = View.inflate(
                                    this@WheelActivity,
                                    R.layout.wheel_msg_txt,
                                    null
                                )
                                val tvtitle: TextView = title.findViewById(R.id.wheel_mtxt)
                                tvtitle.text = "活动说明"
                                msgLayout.addView(title)

                                for (item in ruleInsBeans.indices) {
                                    val itemView: View =
                                        View.inflate(this@WheelActivity, R.layout.wheel_msg_txt, null)
                                    val msgtxt: TextView = itemView.findViewById(R.id.wheel_mtxt)
                                    msgtxt.setText(ruleInsBeans[item].text)
                                    msgLayout.addView(itemView)
                                }
                            }
                            //设置奖品
                            val prizeBeans = data.content.award
                            if (!g_2.B(prizeBeans)) {
                                prizes = prizeBeans
                                prizeAdapter.setNewData(prizes)
                            }

                            //save draw_id
                            drawId = backdrop.draw_id

                            if (!backdrop.upper_img.isNullOrEmpty()) {
                                ImageLoader.loadGoodsImage(bgImage, backdrop.upper_img)
                            }

                            // under_img holds a colour string. Color.parseColor throws on a
                            // malformed value, and in that case the background falls back to
                            // white.
                            if (!backdrop.under_img.isNullOrEmpty()) {
                                try {
                                    val color: Int = Color.parseColor(backdrop.under_img)
                                    rootBg.setBackgroundColor(color)
                                } catch (e: Exception) {
                                    rootBg.setBackgroundColor(Color.parseColor("#ffffff"))
                                }

                            }

                            if (!backdrop.title_img.isNullOrEmpty()) {
                                ImageLoader.loadGoodsImage(titleImage, backdrop.title_img)
                            }
                            // The wheel face is loaded as a bitmap into WheelDrawTarget rather
                            // than into an ImageView.
                            if (!backdrop.turntable_img.isNullOrEmpty()) {
                                Glide.with(this@WheelActivity)
                                    .asBitmap()
                                    .load(ImageLoader.toGlideModel(backdrop.turntable_img))
                                    .into(WheelDrawTarget(DrawSubmitCallback(this@WheelActivity)))
                            }
                        }
                        rootBg.visibility = View.VISIBLE
                        // Uses the drawId saved above, so this request must follow the backdrop
                        // handling. A failure here is silent, and a non-200 code only shows its
                        // message.
                        CommonApi.buildIty(drawId).submit(object : RequestBack<ResponseData<List<WheelMqrqussList>>>() {
                            override fun onSuccess(data: ResponseData<List<WheelMqrqussList>>) {
                                if (data.code == 200) {
                                    marqueeView.setData(data.getContent())
                                } else {
                                    ToastUtils.show(data.message)
                                }
                            }

                            override fun onFailed(err: ERR) {
                            }

                            override fun onStart() {

                            }
                        })
                    } catch (e: Exception) {
                        onBackPressed()
                    }
                } else {
                    onBackPressed()
                    ToastUtils.show(data.message)
                }
            }

            // Any failed settings request is reported as "活动未开始" and closes the screen.
            override fun onFailed(err: ERR) {
                ToastUtils.show("活动未开始")
                onBackPressed()
                hideLoadingView()
            }

            override fun onStart() {
            }
        })
    }

    override fun initListener() {
        super.initListener()
        surfView.setRotateListener(PrizeRequester(this@WheelActivity))
        this.myImage.setOnClickListener(WheelToolbarClickListener(this, 0))

        this.backLayout.setOnClickListener(WheelToolbarClickListener(this, 1))
    }

    override fun initView() {
        super.initView()

        rootBg = this.findViewById(R.id.whe_bg)
        bgImage = this.findViewById(R.id.whe_bg_img)
        titleImage = this.findViewById(R.id.whe_title_img)
        resDescText = this.findViewById(R.id.whe_res_desc)
        titleInsText = this.findViewById(R.id.whe_title_ins)

        marqueeView = this.findViewById(R.id.whe_quee)
        surfView = this.findViewById(R.id.wheelSurfView)
        msgLayout = this.findViewById(R.id.whe_msg_lyout)
        myImage = this.findViewById(R.id.whe_my)
        backLayout = this.findViewById(R.id.whe_back)

        prizeList = this.findViewById(R.id.whe_re)
        prizeList.setAdapter(prizeAdapter)
        // Prizes show three per row. Nested scrolling is off so the grid scrolls together with its
        // parent.
        prizeList.setLayoutManager(GridLayoutManager(this, 3))
        prizeList.isNestedScrollingEnabled = false

    }


    companion object {

        /**
         * Opens the wheel. type selects which draw buildDraw loads.
         */
        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, WheelActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }


}
