package com.ralvotro.angpai.main.page_home.home.quee

import android.content.Context
import android.support.v4.media.b
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import app.adapter.ClickDispatcher

import com.bumptech.glide.Glide
import com.gongwen.marqueen.MarqueeView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeBanner

import kotlin.jvm.internal.g_2

open class HomeNewMarqueeView : BaseXViewGroup {
    @set:JvmName("setData0") var data: List<HomeBanner>? = null
    lateinit var qrLayout: LinearLayout
    lateinit var qrImage: ImageView
    var marqueeView: MarqueeView? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    final override fun iniView() {
        super.iniView()
        marqueeView = findViewById<MarqueeView>(R.id.simpleMarqueeView)
        qrImage = findViewById(R.id.qree_img)
        qrLayout = findViewById(R.id.qree_lyout)
        Glide.with(MyApp.instance).load(R.drawable.icon_gg_xlb).into(qrImage)
        // Hidden until setData supplies items.
        visibility = View.GONE
    }


    public final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only lists with more than one item are paused and resumed here; a one-item list keeps
        // the state setData left it in.
        if (marqueeView != null && data != null && data!!.size > 1) {
            if (visibility == View.VISIBLE) {
                // The isFlipping check avoids restarting a marquee that is already running each
                // time the window becomes visible.
                if (!marqueeView!!.isFlipping) marqueeView!!.startFlipping()
            } else {
                marqueeView!!.stopFlipping()
            }
        }
    }

    final override fun initListener() {
        super.initListener()
        // qrLayout is lateinit and assigned only in iniView, so this must run after iniView or it
        // throws.
        qrLayout.setOnClickListener(ClickDispatcher(this, 17))
    }

    override fun getLayoutId(): Int {
        return R.layout.view_new_home_marquee
    }


    open fun setData(lis: List<HomeBanner>?) {
        if (g_2.B(lis)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Kept so onWindowVisibilityChanged can check the item count.
        data = lis
        val simpleFactory = QueeItemProvider(1)
        simpleFactory.inflater = LayoutInflater.from(context)
        simpleFactory.setData(lis)
        marqueeView!!.setOnItemClickListener(b(this, 23))
        marqueeView!!.stopFlipping()
        marqueeView!!.setMarqueeFactory(simpleFactory)
        marqueeView!!.startFlipping()
    }
}
