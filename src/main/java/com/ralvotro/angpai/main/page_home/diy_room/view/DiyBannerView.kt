/*
 * Wraps a Banner carousel for the DIY room page. The view starts hidden in iniCreate, and iniView
 * sizes and configures the banner once. setAdvDatas shows the view only when given banners,
 * copying their image URLs into a MultiTypeBannerAdapter and setting click handling and the
 * indicator's size, colour and spacing. The view's context is cast to LifecycleOwner, so that cast
 * throws if the context does not implement it.
 */
package com.ralvotro.angpai.main.page_home.diy_room.view

import app.adapter.MultiTypeBannerAdapter
import android.content.Context
import android.support.v4.media.b
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlin.jvm.internal.g_2
import app.util.AppUtils

class DiyBannerView : BaseXViewGroup {


    /**
     * Holds the last list passed to setAdvDatas; imageUrls holds their img values in the same
     * order.
     */
    lateinit var banners: ArrayList<HomeBanner>
    lateinit var imageUrls: ArrayList<String>

    lateinit var banner: Banner<Any, MultiTypeBannerAdapter>


    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        banners = ArrayList()
        imageUrls = ArrayList()
        // Stays hidden until setAdvDatas supplies data.
        this.setVisibility(GONE)
    }

    override fun iniView() {
        super.iniView()
        banner = findViewById(R.id.goods_banner)
        val dm = context.resources.displayMetrics
        val layoutParams = banner.layoutParams
        //轮播图高度为屏幕宽度的0.35倍
        layoutParams.height = (dm.widthPixels * 0.35).toInt()
        banner.layoutParams = layoutParams
        banner.setIndicator(CircleIndicator(context))
        // Slides advance every 5000 ms.
        banner.setLoopTime(5000L)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int {
        return R.layout.view_goods_banner
    }

    fun setAdvDatas(bannerList: List<HomeBanner>) {
        // The view is made visible first and hidden again below if g_2.B returns true for the new
        // list. Both lists are cleared, so earlier banners never mix with new ones.
        this.setVisibility(View.VISIBLE) //显示轮播图
        banners.clear()
        imageUrls.clear()
        banners.addAll(bannerList)
        if (g_2.B(banners)) {
            this.setVisibility(View.GONE) //隐藏轮播图
            return
        }

        // Adds one URL per banner, so adapter positions match indices in banners.
        for (i in bannerList.indices) {
            val bannerBean = bannerList[i]
            imageUrls.add(bannerBean.img)
        }

        val adapter = MultiTypeBannerAdapter(
            7,
            imageUrls
        )
        // Throws ClassCastException if the view's context is not a LifecycleOwner.
        banner.setAdapter(adapter).addBannerLifecycleObserver(context as LifecycleOwner)
        banner.setOnBannerListener(
            b(
                this,
                21
            )
        )
        // Indicator sizes are given in dp and converted to pixels for the current screen density.
        banner.setIndicatorWidth(
            AppUtils.pxFromDp(context, 8f),
            AppUtils.pxFromDp(context, 10f)
        )
        banner.setIndicatorSelectedColor(resources.getColor(R.color.C1))
        banner.addBannerLifecycleObserver(context as LifecycleOwner)
        banner.setIndicatorSpace(AppUtils.pxFromDp(context, 6f))
    }

}
