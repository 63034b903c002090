/*
 * Shows a looping image banner fed with string items. iniView sizes the banner to 40% of the
 * screen width and sets a circle indicator and a 5-second loop. Each setData call installs a new
 * adapter and restyles the indicator. The lifecycle observer is registered only on the first call,
 * tracked by observerAdded.
 */
package com.ralvotro.angpai.main.page_home.zone_all.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.adapter.MultiTypeBannerAdapter
import app.util.AppUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * Banner自定义控件
 */
class ZoneAllBannerView : BaseXViewGroup {

    lateinit var banner: Banner<Any, MultiTypeBannerAdapter>
    lateinit var cache: ArrayList<Any>
    /**
     * Holds the list last passed to setData. The JvmName keeps the generated setter from clashing
     * with setData(MutableList) on the JVM.
     */
    @set:JvmName("setData0") var data: MutableList<String> = ArrayList()
    /**
     * Keeps the lifecycle observer from being registered again on repeated setData calls.
     */
    private var observerAdded = false
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId() = R.layout.view_zoom_all_banner

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        cache = ArrayList()
        data = ArrayList()
    }

    override fun iniView() {
        super.iniView()
        banner = findViewById(R.id.zall_banner)
        val metrics =  resources.displayMetrics               //获取屏幕宽度
        val lp = banner.layoutParams                          //参数
        // For example, a screen 1080 px wide gives a banner 432 px high.
        lp.height = (metrics.widthPixels * 0.4).toInt()
        banner.layoutParams = lp

        banner.setIndicator(CircleIndicator(context))
        banner.setLoopTime(5000)
    }

    fun setData(items: MutableList<String>?) {
        // A null or empty list leaves the current banner unchanged.
        if (items.isNullOrEmpty()) return
        cache.clear()
        // The old list is cleared only when it is a different instance; clearing the same instance
        // would empty the incoming items. After this, data refers to the caller's list.
        if (data !== items) data.clear()
        data = items
        val adapter = MultiTypeBannerAdapter(3, items)
        banner.setAdapter(adapter)
        if (!observerAdded) {
            // The view's context must be a LifecycleOwner, otherwise the cast throws.
            banner.addBannerLifecycleObserver((context as LifecycleOwner))
            observerAdded = true
        }
        // The indicator is 8 dp wide when unselected and 10 dp when selected.
        banner.setIndicatorWidth(
            AppUtils.pxFromDp(context, 8f),
            AppUtils.pxFromDp(context, 10f)
        )
        banner.setIndicatorSelectedColor(resources.getColor(R.color.C1))
        banner.setIndicatorSpace(AppUtils.pxFromDp(context, 6f))
    }
}
