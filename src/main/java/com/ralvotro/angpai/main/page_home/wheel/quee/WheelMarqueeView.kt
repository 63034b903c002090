/*
 * Shows a flipping marquee of wheel entries with a fixed icon beside it, and stays hidden until
 * data arrives. After the base class inflates the layout and calls iniView, the view finds the
 * marquee and the image and hides itself. setData then either keeps the view hidden or builds a
 * QueeItemProvider from the list, installs it as the marquee factory and restarts flipping.
 * onVisibilityChanged stops flipping whenever the view is not visible.
 */
package com.ralvotro.angpai.main.page_home.wheel.quee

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
import com.ralvotro.angpai.bean.home_bean.wheel.WheelMqrqussList
import com.ralvotro.angpai.main.page_home.home.quee.QueeItemProvider
import kotlin.jvm.internal.g_2
import sandbox.SandboxFileEngine

open class WheelMarqueeView:BaseXViewGroup {
    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr)

    var marqueeView: MarqueeView? = null

    /**
     * The view starts GONE so an empty slot does not show before setData runs. marqueeView must be
     * bound here before setData is called, because setData dereferences it with !!.
     */
    final override fun iniView() {
        super.iniView()

        marqueeView = findViewById(R.id.simpleMarqueeView)

        adImage = findViewById(R.id.qree_img)
        Glide.with(MyApp.appContext).load(R.drawable.icon_gg_xlb).into(adImage!!)

        visibility = GONE
    }
    override fun getLayoutId(): Int = R.layout.view_wheel_marquee

    var adImage:ImageView? = null

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility can change before iniView binds the marquee, so the callback returns early in
        // that case.
        if (marqueeView == null) return

        if (visibility==VISIBLE)
        else marqueeView?.stopFlipping()

    }

    fun setData(list: List<WheelMqrqussList>?){
        if (g_2.B(list)){
            visibility = GONE
        }else{
            visibility = VISIBLE
            val getTapInfo = QueeItemProvider(2)
            getTapInfo.inflater = LayoutInflater.from(context)
            getTapInfo.setData(list)
            marqueeView!!.setOnItemClickListener(SandboxFileEngine(10))
            // Flipping is stopped before the factory is replaced and started again afterwards, so
            // every call restarts the marquee on the new items.
            marqueeView!!.stopFlipping()
            marqueeView!!.setMarqueeFactory(getTapInfo)
            marqueeView!!.startFlipping()
        }
    }
}
