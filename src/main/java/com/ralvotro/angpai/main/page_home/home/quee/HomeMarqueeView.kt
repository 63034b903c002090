package com.ralvotro.angpai.main.page_home.home.quee

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.gongwen.marqueen.MarqueeView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.MqrqussList

import kotlin.jvm.internal.g_2

import r6.FuPayAlipayCallback

open class HomeMarqueeView : BaseXViewGroup {
    @set:JvmName("setData0") var data: List<MqrqussList>? = null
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
        Glide.with(MyApp.instance).load(R.drawable.icon_gg_xlb).into(qrImage)
        // Stays hidden until setData supplies items.
        visibility = View.GONE
    }


    public final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only lists with more than one item are paused and resumed with window visibility; a
        // one-item list keeps whatever flipping state setData left it in.
        if (marqueeView != null && data != null && data!!.size > 1) {
            if (visibility == View.VISIBLE) {
                // The isFlipping check avoids restarting a marquee that is already running each
                // time the window becomes visible again.
                if (!marqueeView!!.isFlipping) marqueeView!!.startFlipping()
            } else {
                marqueeView!!.stopFlipping()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.view_home_marquee
    }


    open fun setData(lis: List<MqrqussList>?) {
        if (g_2.B(lis)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Stored so onWindowVisibilityChanged can tell whether there is more than one item to
        // flip.
        data = lis
        val simpleFactory = QueeItemProvider(0)
        simpleFactory.inflater = LayoutInflater.from(context)
        simpleFactory.setData(lis)
        marqueeView!!.setOnItemClickListener(FuPayAlipayCallback(3))
        marqueeView!!.stopFlipping()
        marqueeView!!.setMarqueeFactory(simpleFactory)
        marqueeView!!.startFlipping()
    }
}
