/*
 * Shows a HomeBanner carousel with a fixed aspect ratio that advances every five seconds.
 * iniCreate prepares the lists, and iniView sizes and configures the Banner and hides the group.
 * setData either hides the group, or fills the lists, installs a MultiTypeBannerAdapter over the
 * image URLs, and sets the click listener and lifecycle observer.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.support.v4.media.b
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

import androidx.lifecycle.LifecycleOwner

import app.adapter.MultiTypeBannerAdapter
import app.util.AppUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

import kotlin.jvm.internal.g_2

open class HomeAdvTopView : BaseXViewGroup {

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
    }

    final override fun iniView() {
        super.iniView()
        banner = findViewById(R.id.view_home_adv_two)
        val displayMetrics: DisplayMetrics = resources.displayMetrics

        val layoutParams = banner.layoutParams
        // Height is width * 80 / 345 in integer arithmetic; a 1080 px wide screen gives 86400 /
        // 345 = 250 px.
        layoutParams.height =  displayMetrics.widthPixels*80/345
        banner.layoutParams = layoutParams


        banner.setIndicator(CircleIndicator(context))
        banner.setLoopTime(5 * 1000L)
        visibility = View.GONE
    }

    open fun setData(arrayList: List<HomeBanner>?) {
        // When g_2.B returns true, the else branch hides the group and leaves the previous lists
        // untouched.
        if (!g_2.B(arrayList)) {

            visibility = View.VISIBLE
            // Clearing first makes each setData call replace the pages instead of adding to them.
            banners.clear()
            imageUrls.clear()
            banners.addAll(arrayList!!)
            // imageUrls gets one entry per banner in the same order, holding each img even when it
            // is null.
            for (i in arrayList.indices) imageUrls.add(arrayList[i].img)
            val oosBanner = MultiTypeBannerAdapter(0, imageUrls)
            // The cast requires the view's context to be a LifecycleOwner; otherwise this line
            // throws ClassCastException.
            banner.setAdapter(oosBanner as BannerAdapter<Any, *>).addBannerLifecycleObserver(context as LifecycleOwner)
            banner.setOnBannerListener(b(this, 24))
            banner.setIndicatorWidth(
                AppUtils.pxFromDp(context, 8f),
                AppUtils.pxFromDp(context, 10f)
            )
            banner.setIndicatorSelectedColor(resources.getColor(R.color.C1))
            banner.addBannerLifecycleObserver(context as LifecycleOwner)
            banner.setIndicatorSpace(AppUtils.pxFromDp(context, 6f))
        } else {
            visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_home_adv_two
    }


}
