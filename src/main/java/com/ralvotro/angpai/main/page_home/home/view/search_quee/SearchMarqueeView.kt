/*
 * Shows search hints in a MarqueeView that flips only when there is more than one hint. setData
 * stores the list, builds a QueeItemProvider over it and installs it as the marquee factory.
 * updateFlipping and onVisibilityChanged then start or stop flipping based on the dataList size
 * and the current visibility. Both check that marqueeView is set, so calls before iniView return
 * early.
 */
package com.ralvotro.angpai.main.page_home.home.view.search_quee

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.apkfuns.logutils.LogUtils
import com.gongwen.marqueen.MarqueeView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.main.page_home.home.quee.QueeItemProvider
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.MarqueeItemClickListener

import search.SearchQueeBean

import kotlin.jvm.internal.g_2

class SearchMarqueeView :
    BaseXViewGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_search_quee
    lateinit var marqueeView: MarqueeView
    var dataList: List<SearchQueeBean> = ArrayList()
    /**
     * Example: with 3 hints, flipping starts unless it is already running; with 1 hint or none, it
     * stops, so a single item stays still.
     */
    fun updateFlipping() {
        if (!::marqueeView.isInitialized) return
        LogUtils.e(marqueeView.isFlipping)

        if (dataList.size > 1) {
            if (!marqueeView.isFlipping) marqueeView.startFlipping()
        } else {
            marqueeView.stopFlipping()
        }
    }

    override fun iniView() {
        super.iniView()
        marqueeView = findViewById(R.id.sear_quee)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (!::marqueeView.isInitialized) return
        // Hidden views stop flipping, and becoming visible rechecks the hint count before
        // restarting.
        if (visibility == View.VISIBLE) {
            updateFlipping()
        }else{
            marqueeView.stopFlipping()
        }
    }

    fun setData(qusData: List<SearchQueeBean>) {
        // When g_2.B holds, the view hides and dataList keeps its previous contents.
        if (g_2.B(qusData)) {
            visibility = View.GONE
            return
        }

        dataList = qusData

        visibility = View.VISIBLE
        val factory = QueeItemProvider(3)
        factory.inflater = LayoutInflater.from(context)
        factory.setData(dataList)

        marqueeView.setOnItemClickListener(MarqueeItemClickListener(this, 11))
        // Stops flipping before replacing the factory; updateFlipping below restarts it only if
        // more than one hint is present.
        marqueeView.stopFlipping()
        marqueeView.setMarqueeFactory(factory)

        updateFlipping()

    }

}
