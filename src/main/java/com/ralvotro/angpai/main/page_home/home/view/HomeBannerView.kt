/*
 * Runs the home carousel. iniCreate makes the two lists, iniView sizes and styles the Banner
 * widget, and setAdvDatas fills it. Each setAdvDatas call rebuilds both lists from the same input
 * in the same order and sets a new adapter over the image URLs, so a carousel position also
 * indexes banners.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.LifecycleOwner

import app.adapter.MultiTypeBannerAdapter
import app.delegate.TypedDelegate
import app.util.AppUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.main.page_home.brand.RoundOutlineProvider
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

/**
 * Top banner of the home page; hidden until setAdvDatas gets banners. A tap opens the banner's
 * target through TypedDelegate.
 */
class HomeBannerView : BaseXViewGroup {
    lateinit var banner: Banner<Any, BannerAdapter<Any, *>>
    lateinit var banners: ArrayList<HomeBanner>
    lateinit var imageUrls: ArrayList<String?>

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.x_home_banner
    }

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        banners = ArrayList()
        imageUrls = ArrayList()
    }

    override fun iniView() {
        super.iniView()
        banner = findViewById(R.id.x_home_banner)
        // 横幅高度：(屏宽 - 20dp) * 150 / 345
        val lp = banner.layoutParams
        // For example, on a screen 1080 px wide at density 3, 20dp is 60 px, so the height is
        // (1080 - 60) * 150 / 345 = 443 px after integer division.
        lp.height = (resources.displayMetrics.widthPixels - AppUtils.pxFromDp(context, 20f)) * 150 / 345
        banner.layoutParams = lp
        banner.setIndicator(CircleIndicator(context))
        banner.setLoopTime(5 * 1000L)
        banner.outlineProvider = RoundOutlineProvider(this, 2)
        banner.clipToOutline = true
        visibility = View.GONE
    }

    fun setAdvDatas(list: List<HomeBanner>?) {
        // A null or empty list only hides the carousel; the earlier lists and adapter stay in
        // place.
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        banners.clear()
        imageUrls.clear()
        banners.addAll(list)
        for (item in list) imageUrls.add(item.img)
        banner.setAdapter(MultiTypeBannerAdapter(0, imageUrls) as BannerAdapter<Any, *>)
            .addBannerLifecycleObserver(context as LifecycleOwner)
        banner.setOnBannerListener(TypedDelegate(this, 22))
        banner.setIndicatorSelectedColor(context.getColor(R.color.C1))
    }
}
