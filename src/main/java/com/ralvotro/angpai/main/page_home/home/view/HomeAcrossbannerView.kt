/*
 * Displays a rounded, auto-scrolling image carousel of HomeBanner entries whose height follows the
 * screen width. iniCreate creates the two backing lists, and iniView configures the Banner with a
 * circle indicator, a five-second loop and a rounded outline, then hides the group. bindBanners
 * resizes the Banner, refills the lists, installs a MultiTypeBannerAdapter over the image URLs,
 * and registers the click listener and lifecycle observer. The lists stay index-aligned:
 * imageUrls[i] is the img of banners[i].
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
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

import kotlin.jvm.internal.g_2

open class HomeAcrossbannerView : BaseXViewGroup {

    lateinit var banner: Banner<Any, BannerAdapter<Any, *>>
    lateinit var imageUrls: ArrayList<String?>
    lateinit var banners: ArrayList<HomeBanner>

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    final override fun iniCreate(context: Context) {
        super.iniCreate(context)
        banners = ArrayList()
        imageUrls = ArrayList()
        visibility = View.GONE
    }

    final override fun iniView() {
        super.iniView()
        banner = findViewById(R.id.view_acrba_banner)
        banner.setIndicator(CircleIndicator(context))
        // 5 * 1000L gives a 5000 ms interval between pages.
        banner.setLoopTime(5 * 1000L)
        banner.outlineProvider = RoundOutlineProvider(this, 1)
        banner.clipToOutline = true
        banner.setIntercept(false)
        visibility = View.GONE
    }

    open fun setRound(i: Int) {
        banner.outlineProvider = MultiTypeDelegate(this, i)
    }

    fun bindBanners(list: List<HomeBanner>?, d: Double) {
        if (g_2.B(list)) {
            visibility = View.GONE
            return
        }

        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val layoutParams = banner.layoutParams
        // Height is (screen width minus 20dp) times d, truncated by toInt. For example, a 1080 px
        // screen where 20dp is 60 px and d = 0.4 gives 1020 * 0.4 = 408 px.
        layoutParams.height =
            ((displayMetrics.widthPixels - AppUtils.pxFromDp(
                context,
                20f
            )) * d).toInt()
        banner.layoutParams = layoutParams


        visibility = View.VISIBLE
        // Both lists are cleared before refilling, so calling bindBanners again replaces the pages
        // rather than appending to them.
        banners.clear()
        imageUrls.clear()
        banners.addAll(list!!)
        for (i in list.indices) imageUrls.add(list[i].img)
        val oosBanner = MultiTypeBannerAdapter(0, imageUrls)
        // context is cast to LifecycleOwner, so this view must be created with a context that
        // implements it, or the cast throws ClassCastException.
        banner.setAdapter(oosBanner as BannerAdapter<Any, *>).addBannerLifecycleObserver(context as LifecycleOwner)
        banner.setOnBannerListener(TypedDelegate(this, 21))
        banner.setIndicatorWidth(
            AppUtils.pxFromDp(context, 8f),
            AppUtils.pxFromDp(context, 10f)
        )
        banner.setIndicatorSelectedColor(resources.getColor(R.color.C1))
        banner.addBannerLifecycleObserver(context as LifecycleOwner)
        banner.setIndicatorSpace(AppUtils.pxFromDp(context, 6f))

    }

    override fun getLayoutId(): Int {
        return R.layout.view_across_banner_view
    }


}
