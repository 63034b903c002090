/*
 * Drives the home screen: initCreate makes the fragment and title lists, initView looks up every
 * section view plus the app bar and pager and limits pull-to-refresh to refresh only, and
 * initListener attaches OneHomeRefreshListener with this fragment. bindHomeData then takes one
 * NewHomeItem and pushes its parts into the section views. It also rebuilds the bottom ViewPager
 * around a single HomeRecommendFragment and hooks a drag callback into the app bar. It ends by
 * firing three GET floor requests and two POST ad requests whose callbacks are given this
 * fragment. Because the view fields are lateinit, bindHomeData must only run after initCreate and
 * initView.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.bean.home_bean.HomeEntry
import com.ralvotro.angpai.bean.home_bean.NewHomeItem
import com.ralvotro.angpai.main.page_home.home.quee.HomeNewMarqueeView
import com.ralvotro.angpai.main.page_home.home.view.HomeAcrossbannerView
import com.ralvotro.angpai.main.page_home.home.view.HomeBannerView
import com.ralvotro.angpai.main.page_home.home.view.HomeDfcView
import com.ralvotro.angpai.main.page_home.home.view.HomeFCView
import com.ralvotro.angpai.main.page_home.home.view.HomeGroupView
import com.ralvotro.angpai.main.page_home.home.view.HomeShortcutView
import com.ralvotro.angpai.main.page_home.home.view.HomeTopImgView
import com.ralvotro.angpai.main.page_home.home.view.act_list.HomeActView
import com.ralvotro.angpai.main.page_home.home.view.baopin_list.HomeBpView
import com.ralvotro.angpai.main.page_home.home.view.but.HomeRecommendFragment
import com.ralvotro.angpai.main.page_home.home.view.ms_list.HomeMsView
import com.ralvotro.angpai.main.page_home.home.view.msx_list.HomeXMsView
import com.ralvotro.angpai.main.page_home.home.view.reco.HomeRecoView
import com.ralvotro.angpai.main.page_home.home.view.xbrand.HomeXBrandView
import com.ralvotro.angpai.main.page_home.home.view.zx_list.HomeZxView
import pager.HomePagerAdapter
import java.io.Serializable

/**
 * Holds the section views as lateinit fields; reading any of them before initView assigns it
 * throws UninitializedPropertyAccessException.
 */
class XNewHomeFragment : BaseXFragment() {
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var bannerView: HomeBannerView
    lateinit var marqueeView: HomeNewMarqueeView
    lateinit var shortcutView: HomeShortcutView
    lateinit var topImgView: HomeTopImgView
    lateinit var acrossBannerTop: HomeAcrossbannerView
    lateinit var msView: HomeMsView
    lateinit var msxView: HomeXMsView

    lateinit var actView: HomeActView
    lateinit var groupView: HomeGroupView
    lateinit var zxView: HomeZxView
    lateinit var bpView: HomeBpView
    lateinit var acrossBannerBottom: HomeAcrossbannerView
    lateinit var xBrandView: HomeXBrandView

    /**
     * Exposed as a plain Java field; nothing in this class assigns it, so it stays null unless it
     * is set from outside.
     */
    @JvmField
    var homeFragment: HomeFragment? = null
    lateinit var recoView: HomeRecoView

    lateinit var dfcView: HomeDfcView

    lateinit var fcView: HomeFCView
    /**
     * Applies one home payload in this order: service view, banners, marquee, shortcut grid, top
     * images and the two across banners, then the recommend pager and app-bar callback, then the
     * follow-up requests. Calling it again, for example after a refresh, repeats every step,
     * including all five requests.
     */
    fun bindHomeData(item: NewHomeItem) {
        if (item.show_service) {
            fcView.visibility = View.VISIBLE
        } else {
            fcView.visibility = View.GONE
        }
        // A null or empty banner list leaves the banner view showing whatever it was last given.
        if (!item.banner.isNullOrEmpty()) {
            bannerView.setAdvDatas(item.banner)
        }
        marqueeView.setData(item.index_content)
        if (!item.app_entry.isNullOrEmpty()) {
            val appEntry: List<HomeEntry> = item.app_entry!!
            val recyclerView: RecyclerView = shortcutView.recyclerView
            // The span count comes from app_entry_num, so 5 gives five shortcuts per row;
            // GridLayoutManager throws IllegalArgumentException for a value below 1.
            recyclerView.layoutManager = GridLayoutManager(shortcutView.context, item.app_entry_num)
            // goodsList and the adapter receive the same list instance.
            shortcutView.goodsList = appEntry
            shortcutView.adapter.setNewData(appEntry)
        }
        acrossBannerTop.bindBanners(item.mainpushappA, 0.21)
        topImgView.setData(item)
        acrossBannerBottom.bindBanners(item.mainpushmiddle, 0.21)
        //推荐列表
        val mRecommend: List<HomeBanner>? = item.recommendPic
        // Cleared first so that a repeated bind replaces the recommend fragment instead of adding
        // a second one; after the add, the list holds exactly one fragment.
        fragments.clear()
        val bundle = Bundle()
        // A null recommendPic is stored as a null argument; a non-null list must be Serializable
        // at runtime or the cast throws ClassCastException.
        bundle.putSerializable("recommendPic", mRecommend as Serializable?)
        val recommendFragment: Fragment = HomeRecommendFragment()
        recommendFragment.arguments = bundle
        fragments.add(recommendFragment)

        if (fragments.isNotEmpty()){
            // A new adapter replaces the pager's previous one on each bind.
            var adapter = HomePagerAdapter(childFragmentManager, fragments, titles)
            viewPager.adapter = adapter
        }

        val params = appBarLayout.layoutParams
        // Requires appBarLayout to sit in a CoordinatorLayout whose behavior is an
        // AppBarLayout.Behavior; otherwise one of these casts throws.
        val behavior = (params as CoordinatorLayout.LayoutParams).behavior
        // A fresh OneHomeAppBarBehavior is created and installed as the drag callback on every
        // bind.
        val homeBehavior: OneHomeAppBarBehavior = OneHomeAppBarBehavior()
        (behavior as AppBarLayout.Behavior).setDragCallback(homeBehavior)
        // Each request gets its own parameter map; the three floor GETs send only client_type "1".
        val cMap = HashMap<String, Any>()
        cMap["client_type"] = "1"
        OKHttp.get(cMap,
            "https://www.mall.example/api/promotion/ad/intact/activity_floor",
            HomeXItemCallback(this, context))
        val sMap = HashMap<String, Any>()
        sMap["client_type"] = "1"
        OKHttp.get(sMap,
            "https://www.mall.example/api/promotion/ad/intact/diy_floor",
            HomeDiyTitleCallback(this, context))
        val bMap = HashMap<String, Any>()
        bMap["client_type"] = "1"
        OKHttp.get(bMap,
            "https://www.mall.example/api/promotion/ad/intact/brand_floor",
            HomeXBrandCallback(this, context))
        val kmap = HashMap<String, Any>()
        // pageNumber 1 with pageSize 1 asks for a single ad for this position.
        kmap["position"] = "indexPopupCenter"
        kmap["pageNumber"] = 1
        kmap["pageSize"] = 1
        OKHttp.post(kmap,
            "https://www.mall.example/api/promotion/ad/adIndexByPosition",
            HomeAdCallback(this, context))
        //右侧广告
        val rmap = HashMap<String, Any>()
        // This request sends only the position, without paging values, to the same endpoint as the
        // previous one.
        rmap["position"] = "indexPopupRight"
        OKHttp.post(rmap,
            "https://www.mall.example/api/promotion/ad/adIndexByPosition",
            HomeBannerCallback(this, context))
    }

    lateinit var appBarLayout: AppBarLayout
    lateinit var viewPager: ViewPager
    lateinit var titles: java.util.ArrayList<String>
    lateinit var fragments: java.util.ArrayList<Fragment>

    override fun getLayoutId(): Int {
        return R.layout.frgament_home_xnew
    }

    /**
     * Creates the lists that bindHomeData reads; fragments is later cleared and refilled rather
     * than replaced.
     */
    override fun initCreate(view: View?) {
        super.initCreate(view)
        fragments = java.util.ArrayList()
        titles = java.util.ArrayList()
    }

    override fun initView() {
        super.initView()
        refreshLayout = findViewById(R.id.home_xnew_refresh) as SmartRefreshLayout
        // Only pull-down refresh stays enabled: load-more and overscroll bounce are both turned
        // off.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableOverScrollBounce(false)
        val home_xnew_refresh_top =
            findViewById(R.id.home_xnew_refresh_top) as ClassicsHeader
        val home_xnew_refresh_but =
            findViewById(R.id.home_xnew_refresh_but) as ClassicsFooter
        val new_home_butbg =
            findViewById(R.id.new_home_butbg) as RelativeLayout
        val new_home_butimg =
            findViewById(R.id.new_home_butimg) as ImageView
        bannerView = findViewById(R.id.home_banner_view) as HomeBannerView
        marqueeView = findViewById(R.id.home_quee_view) as HomeNewMarqueeView
        shortcutView = findViewById(R.id.home_short_view) as HomeShortcutView
        topImgView = findViewById(R.id.home_timg_view) as HomeTopImgView
        acrossBannerTop = findViewById(R.id.home_acrban1_view) as HomeAcrossbannerView
        msView = findViewById(R.id.home_ms_view) as HomeMsView
        msxView = findViewById(R.id.home_msx_view) as HomeXMsView
        actView = findViewById(R.id.home_actl_view) as HomeActView
        groupView = findViewById(R.id.home_group_view) as HomeGroupView
        zxView = findViewById(R.id.home_zx_view) as HomeZxView
        bpView = findViewById(R.id.home_bp_view) as HomeBpView
        acrossBannerBottom = findViewById(R.id.home_acrban2_view) as HomeAcrossbannerView
        xBrandView = findViewById(R.id.home_nbrand_view) as HomeXBrandView
        recoView = findViewById(R.id.home_reco_view) as HomeRecoView
        dfcView = findViewById(R.id.home_dfc_view) as HomeDfcView
        fcView = findViewById(R.id.home_fc_view) as HomeFCView
        // appBarLayout and viewPager are what bindHomeData uses for the drag callback and the
        // recommend pager.
        appBarLayout = findViewById(R.id.main_appbar) as AppBarLayout
        viewPager = findViewById(R.id.view_but_pager) as ViewPager
    }

    override fun initListener() {
        super.initListener()
        // The listener is given this fragment as its target.
        refreshLayout.setOnRefreshListener(OneHomeRefreshListener(this))
    }
}
