/*
 * A home-page brand section with three parts: a paged banner of titles, a horizontal brand row,
 * and a top backdrop image. setData is the entry point. It hides the whole section when both lists
 * are missing, and otherwise updates each part on its own. Setup relies on the base class calling
 * iniCreate, iniView and initListener in that order. bannerAdapter is created on the first banner
 * update and reused afterwards, and the brand row changes between auto-polling and a static row
 * depending on how many items it has.
 */
package com.ralvotro.angpai.main.page_home.home.view.xbrand

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.BannerXBendBean
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle
import com.ralvotro.angpai.bean.home_bean.HomeXBrandList
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.ScaleTopImageView
import com.ralvotro.angpai.tools.auto_re.AutoPollRecyclerView
import com.ralvotro.angpai.tools.auto_re.LooperLinearLayoutManager
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import app.adapter.MultiTypeBannerAdapter
import app.adapter.MultiTypeGoodsAdapter
import app.click2.ActionDispatcher
import androidx.core.content.ContextCompat
import app.util.AppUtils

class HomeXBrandView : BaseXViewGroup{
    lateinit var banner: Banner<Any, BannerAdapter<Any, *>>
    lateinit var indicator: RectangleIndicator
    lateinit var indicatorTop: LinearLayout
    lateinit var topImage: ScaleTopImageView
    lateinit var recyclerView: AutoPollRecyclerView
    var bannerAdapter: MultiTypeBannerAdapter? = null
    lateinit var brandList:MutableList<Any>

    /**
     * Titles are grouped three per page, so 7 titles give pages of 3, 3 and 1.
     */
    private fun setBanner(list: MutableList<HomeXActTitle>) {

        val pages: List<List<HomeXActTitle>> =
            list.chunked(3)
        val bannerPages: MutableList<BannerXBendBean> = ArrayList()
        for (page in pages) {
            bannerPages.add(BannerXBendBean(page))
        }

        // The first call configures the banner once, with lifecycle observation, a 5000 ms loop
        // and interception turned off; later calls only swap the pages in the existing adapter.
        if (bannerAdapter == null) {
            bannerAdapter = MultiTypeBannerAdapter(5, bannerPages)
            banner.setAdapter(bannerAdapter!!)
                .addBannerLifecycleObserver((context as LifecycleOwner))
                .setLoopTime(5000)
                .setIntercept(false)
        } else {
            bannerAdapter!!.setDatas(bannerPages)
            bannerAdapter!!.notifyDataSetChanged()
        }
        // The page indicator appears only when there are at least 2 pages, so 2 titles (one page)
        // hide it and 4 titles (two pages) show it.
        indicatorTop.visibility = if (bannerPages.size <= 1) View.GONE else View.VISIBLE
    }

    //品牌专区
    fun updateBrandList(brand: MutableList<Any>?) {
        if (!brand.isNullOrEmpty()) {
            brandList = brand
            //根据数量大小 分两种效果

            val layoutManager = recyclerView.layoutManager
            // With more than 4 items, for example 5, the row uses the looping layout manager and
            // auto-polls one step at a time; with 4 or fewer it is a plain horizontal row.
            if (brandList.size > 4) {
                if (layoutManager !is LooperLinearLayoutManager) {
                    recyclerView.layoutManager =
                        LooperLinearLayoutManager(context);
                }
                recyclerView.setScrollNum(1);
                // Any pending poll task is removed before posting a new one, so repeated updates
                // do not queue several poll loops.
                if (recyclerView.isPolling) {
                    recyclerView.isPolling = false;
                    recyclerView.removeCallbacks(recyclerView.pollTask);
                }
                recyclerView.autoPollEnabled = true;
                recyclerView.isPolling = true
                recyclerView.postDelayed(recyclerView.pollTask, 15)
            } else {
                // The second check also replaces a looping manager even when it passes as a
                // LinearLayoutManager.
                if (layoutManager !is LinearLayoutManager || layoutManager is LooperLinearLayoutManager) {
                    recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL, false
                    );
                }
                recyclerView.isPolling = false;
                recyclerView.removeCallbacks(recyclerView.pollTask);
            }
            // The data is pushed to the adapter through setNewData; reassigning brandList alone
            // does not reach the adapter.
            adapter.setNewData(brandList);
            recyclerView.setVisibility(View.VISIBLE)
        } else {
            // An empty or null brand list stops polling before hiding the row, so no poll task
            // keeps running on a hidden view.
            recyclerView.isPolling = false;
            recyclerView.removeCallbacks(recyclerView.pollTask);
            recyclerView.setVisibility(View.GONE)
        }

    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    lateinit var adapter: MultiTypeGoodsAdapter

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        brandList=ArrayList()
        adapter = MultiTypeGoodsAdapter(brandList as ArrayList<Any>)

    }

    override fun iniView() {
        super.iniView()
        banner = findViewById(R.id.view_xbrand_banner)
        indicator = findViewById(R.id.view_xbrand_indicator)
        indicatorTop = findViewById(R.id.view_xbrand_indicator_top)

        // The false flag keeps the indicator as the separate view from the layout instead of
        // adding it inside the banner.
        banner.setIndicator(indicator, false)
        topImage = findViewById(R.id.actview_img)
        recyclerView = findViewById(R.id.view_xbrand_re)
        recyclerView.adapter = adapter
        recyclerView.setNestedScrollingEnabled(false)

        val indicatorConfig = indicator.getIndicatorConfig()
        // The indicator width is 15 dp for an unselected page and 25 dp for the selected one,
        // converted to pixels.
        indicatorConfig.setNormalWidth(
            AppUtils.pxFromDp(
                context,
                15F
            )
        )
        indicatorConfig.setSelectedWidth(
            AppUtils.pxFromDp(
                context,
                25F
            )
        )
        indicatorConfig.setSelectedColor(
            ContextCompat.getColor(
                context, R.color.C1
            )
        )
        indicatorConfig.setNormalColor(
            ContextCompat.getColor(
                context, R.color.C6
            )
        )
        setVisibility(View.GONE)
    }

    override fun initListener() {
        super.initListener()

        topImage.setOnClickListener (AvatarClickListener(14))
        adapter.setOnItemClickListener(ActionDispatcher(this, 4))
    }


    fun setData(data: HomeXBrandList?) {
            try {
                // The section is hidden only when data is null or both list and brand are empty;
                // if either has items it is shown.
                if(data==null|| (data.list.isNullOrEmpty()&&data.brand.isNullOrEmpty())){
                    setVisibility(View.GONE)
                    return
                }
                setVisibility(View.VISIBLE)
                //品牌专区
                updateBrandList(data.brand)
                //广告 组件
                if (!data.list.isNullOrEmpty()) {
                    setBanner(data.list)
                } else if (bannerAdapter != null) {
                    setBanner(ArrayList())
                }
                //广告大图
                ImageLoader.loadImageOrClearPlain(topImage,data.img_backdrop)
            } catch (e: Exception) {
                // Any failure while updating is logged and the whole section is hidden.
                LogUtils.e(e)
                setVisibility(View.GONE)
            }

    }


    override fun getLayoutId(): Int {
        return R.layout.view_home_brand_x
    }

    companion object{
       const val DEFAULT_VALUE=0
    }
}
