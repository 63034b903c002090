/*
 * Shows a paging image banner that stays hidden until setAdvDatas receives a non-empty list.
 * iniCreate allocates the backing lists and hides the view, and iniView sizes and styles the
 * banner. Each setAdvDatas call rebuilds two parallel lists and installs a fresh adapter built
 * from the image URLs. Move events are kept from the parent so that swipes reach the banner.
 */
package com.ralvotro.angpai.main.page_home.brand

import app.adapter.MultiTypeBannerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import app.util.AppUtils

class BrandBannerView : BaseXViewGroup {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.view_brand_adv_top
    }

    lateinit var banner: Banner<Any, MultiTypeBannerAdapter>

    /**
     * Holds the beans passed to setAdvDatas; index i here matches index i in imageUrls.
     */
    lateinit var bannerBeans: ArrayList<HomeBanner>
    lateinit var imageUrls: ArrayList<String>

    override fun iniCreate(context: Context) {
        bannerBeans = arrayListOf()
        imageUrls = arrayListOf()
        // Starts hidden so an empty slot takes no space before data arrives.
        visibility = GONE
    }

    override fun iniView() {
        banner = findViewById(R.id.v_banner)

        // banner height keeps a 375:150 ratio to the screen width
        val dm = resources.displayMetrics
        val layoutParams = banner.layoutParams
        // Uses integer arithmetic: on a 1080 px wide screen the height is 1080 * 150 / 375 = 432
        // px.
        layoutParams.height = dm.widthPixels * 150 / 375
        banner.layoutParams = layoutParams

        banner.setIndicator(CircleIndicator(context))
        // Sets 5000 ms between automatic page turns.
        banner.setLoopTime(5000)

        banner.setOutlineProvider(RoundOutlineProvider(this, 0))
        // Clipping makes the banner's content follow the outline supplied by the provider above.
        banner.setClipToOutline(true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.getAction()) {
            MotionEvent.ACTION_MOVE -> {
                // keep the parent from intercepting while the banner is dragged
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        // The parent request is made only on moves; every event still goes to the superclass and
        // its result is returned unchanged.
        return super.onTouchEvent(event)
    }

    fun setAdvDatas(banners: MutableList<HomeBanner>?) {
        // Null and empty input both hide the view and leave the previous lists and adapter as they
        // were.
        if (banners.isNullOrEmpty()) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
            // Clearing first means a repeated call replaces earlier data rather than appending to
            // it.
            bannerBeans.clear()
            imageUrls.clear()

            bannerBeans.addAll(banners)
            for (i in banners.indices) {
                imageUrls.add(banners[i].img)
            }
            // A new adapter is created on every call and is fed only the URL list. The cast
            // requires the view's context to be a LifecycleOwner; otherwise it throws
            // ClassCastException.
            banner.setAdapter(
                MultiTypeBannerAdapter(
                    0,
                    imageUrls
                )
            )
                .addBannerLifecycleObserver(context as LifecycleOwner)
                .setOnBannerListener { data, position ->
                }

            banner.setIndicatorWidth(
                AppUtils.pxFromDp(context, 8f),
                AppUtils.pxFromDp(context, 10f)
            );
            banner.setIndicatorSelectedColor(resources.getColor(R.color.C1));
            banner.addBannerLifecycleObserver(context as LifecycleOwner);
            banner.setIndicatorSpace(AppUtils.pxFromDp(context, 6f))
        }
    }
}
