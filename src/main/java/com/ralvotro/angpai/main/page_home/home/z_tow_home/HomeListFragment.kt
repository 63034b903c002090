/*
 * Shows the scrolling sections of the home page and a bottom pager of recommendations, and fills
 * them from one NewHomeItem passed to bindHomeData. HomeFragment sets itself as homeFragment.
 * Pull-to-refresh calls homeFragment.loadAds, and bindHomeData calls back into homeFragment for
 * the live image and the top image. bindHomeData fills the section views directly, then creates or
 * reuses a single HomeRecommendFragment inside a HomePagerAdapter. It then sends more requests for
 * the activity, DIY and brand floors and for several popups, each answered by its own callback. It
 * relies on initCreate having created the fragment lists and on initView having looked up the
 * views.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.PublicHttp
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.bean.home_bean.HomeEntry
import com.ralvotro.angpai.bean.home_bean.NewHomeItem
import com.ralvotro.angpai.main.page_home.home.quee.HomeMarqueeView
import com.ralvotro.angpai.main.page_home.home.quee.HomeNewMarqueeView
import com.ralvotro.angpai.main.page_home.home.view.HomeAcrossImgView
import com.ralvotro.angpai.main.page_home.home.view.HomeBannerView
import com.ralvotro.angpai.main.page_home.home.view.HomeDfcView
import com.ralvotro.angpai.main.page_home.home.view.HomeFCView
import com.ralvotro.angpai.main.page_home.home.view.HomeGroupView
import com.ralvotro.angpai.main.page_home.home.view.HomeHbView
import com.ralvotro.angpai.main.page_home.home.view.HomeHuangouView
import com.ralvotro.angpai.main.page_home.home.view.HomeLiveImgView
import com.ralvotro.angpai.main.page_home.home.view.HomeShortcutView
import com.ralvotro.angpai.main.page_home.home.view.HomeTopImgView
import com.ralvotro.angpai.main.page_home.home.view.act_list.HomeActView
import com.ralvotro.angpai.main.page_home.home.view.baopin_list.HomeBpView
import com.ralvotro.angpai.main.page_home.home.view.ms_list.HomeMsView
import com.ralvotro.angpai.main.page_home.home.view.msx_list.HomeXMsView
import com.ralvotro.angpai.main.page_home.home.view.reco.HomeRecoView
import com.ralvotro.angpai.main.page_home.home.view.reco_four.HomeRecoFourView
import com.ralvotro.angpai.main.page_home.home.view.tuij_list.HomeTuijView
import com.ralvotro.angpai.main.page_home.home.view.xbrand.HomeXBrandView
import com.ralvotro.angpai.main.page_home.home.view.zx_list.HomeZxView
import com.ralvotro.angpai.main.page_home.home.view.but.HomeRecommendFragment
import com.fuiou.pay.lib.bank.activity.a_2
import kotlin.jvm.internal.g_2
import pager.HomePagerAdapter

import java.io.Serializable

class HomeListFragment : BaseXFragment() {


    lateinit var refreshLayout: SmartRefreshLayout

    lateinit var bannerView: HomeBannerView
    lateinit var marqueeView: HomeNewMarqueeView
    lateinit var shortcutView: HomeShortcutView
    lateinit var topImgView: HomeTopImgView
    lateinit var tuijView: HomeTuijView
    lateinit var liveImgView: HomeLiveImgView
    lateinit var mainPushAView: HomeAcrossImgView
    lateinit var bannerThreeView: HomeAcrossImgView
    lateinit var msView: HomeMsView
    lateinit var msxView: HomeXMsView
    lateinit var actView: HomeActView
    lateinit var huangouView: HomeHuangouView
    lateinit var groupView: HomeGroupView
    lateinit var zxView: HomeZxView

    lateinit var bpView: HomeBpView
    lateinit var dfcView: HomeDfcView
    lateinit var bannerTwoView: HomeAcrossImgView

    lateinit var recoView: HomeRecoView
    lateinit var xBrandView: HomeXBrandView
    lateinit var hbView: HomeHbView
    lateinit var fcView: HomeFCView

    /**
     * Set from HomeFragment.initCreate. While it is null, a refresh sends no request and the live
     * and top images are not updated.
     */
    var homeFragment: HomeFragment? = null


    lateinit var viewPager: ViewPager

    /**
     * This list and fragmentTitles are passed by reference to HomePagerAdapter, so they must stay
     * the same list objects. Editing them in place and calling notifyDataSetChanged is how the
     * pager gets updated.
     */
    lateinit var fragments: ArrayList<Fragment>
    lateinit var fragmentTitles: ArrayList<String>

    lateinit var pagerAdapter: HomePagerAdapter
    override fun getLayoutId(): Int {
        return R.layout.frgament_home_2025
    }

    override fun initCreate(view: View) {
        super.initCreate(view)

        // The lists are created here, not in bindHomeData, so that the recommend fragment and the
        // pager can be reused on later binds.
        fragments = ArrayList()
        fragmentTitles = ArrayList()
    }

    override fun initListener() {
        super.initListener()
        // A pull-down only asks HomeFragment to reload ads. Nothing here finishes the refresh
        // animation.
        refreshLayout.setOnRefreshListener {
            homeFragment?.loadAds()
        }
    }

    override fun initView() {
        super.initView()
        refreshLayout = findViewById(R.id.home_xnew_refresh)
        // Only refresh is used. Load-more and overscroll bounce are turned off.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableOverScrollBounce(false)
        val headerTop = findViewById<ClassicsHeader>(R.id.home_xnew_refresh_top)
        val footerBut = findViewById<ClassicsFooter>(R.id.home_xnew_refresh_but)
        val bgBut = findViewById<RelativeLayout>(R.id.new_home_butbg)
        val imgBut = findViewById<ImageView>(R.id.new_home_butimg)
        bannerView = findViewById(R.id.home_banner_view)
        marqueeView = findViewById(R.id.home_quee_view)
        val marqueeLowView = findViewById<HomeMarqueeView>(R.id.home_quee_low_view)
        shortcutView = findViewById(R.id.home_short_view)
        topImgView = findViewById(R.id.home_timg_view)
        tuijView = findViewById(R.id.home_tuij_view)
        liveImgView = findViewById(R.id.home_lvimg_view)
        mainPushAView = findViewById(R.id.home_yimg_view)
        msView = findViewById(R.id.home_ms_view)
        msxView = findViewById(R.id.home_msx_view)
        actView = findViewById(R.id.home_actl_view)
        huangouView = findViewById(R.id.home_huangou_view)
        groupView = findViewById(R.id.home_group_view)
        zxView = findViewById(R.id.home_zx_view)

        bpView = findViewById(R.id.home_bp_view)
        bannerTwoView = findViewById(R.id.home_acrban2_view)
        bannerThreeView = findViewById(R.id.home_acrban3_view)
        xBrandView = findViewById(R.id.home_nbrand_view)
        recoView = findViewById(R.id.home_reco_view)
        val recoFourView = findViewById<HomeRecoFourView>(R.id.home_reco_four_view)
        hbView = findViewById(R.id.home_hb_view)
        dfcView = findViewById(R.id.home_dfc_view)
        fcView = findViewById(R.id.home_fc_view)

        val mainAppbar = findViewById<AppBarLayout>(R.id.main_appbar)
        viewPager = findViewById(R.id.view_but_pager)
    }


    /**
     * Every call refills all sections and sends every follow-up request again, including the popup
     * requests. On a refresh this means the popups are requested once more.
     */
    fun bindHomeData(data: NewHomeItem) {


        //常用功能
        val serviceS: String = data.show_service.toString()
        // Comparing the toString result handles both a Boolean and a String field: true or "true"
        // shows the section. A null value becomes "null", so the section is hidden.
        if (serviceS == "true") {
            fcView.visibility = View.VISIBLE
        } else {
            fcView.visibility = View.GONE
        }

        //banner
        if (!g_2.B(data.banner)) {
            bannerView.setAdvDatas(data.banner)
        }


        //跑马灯
        marqueeView.setData(data.index_content)

        //导航
        //构建列表展示
        val appEntry: List<HomeEntry>? = data.app_entry
        val appEntryNum = data.app_entry_num
        val recyclerView = shortcutView.recyclerView
        // app_entry_num sets the number of grid columns, so 5 gives five entries per row.
        // GridLayoutManager throws if the span count is below 1.
        recyclerView.layoutManager = GridLayoutManager(shortcutView.context, appEntryNum)
        shortcutView.goodsList = appEntry
        shortcutView.adapter.setNewData(appEntry)

        //app图
        mainPushAView.setData(data.mainpushappA)


        //叠加图
        topImgView.setData(data)
        //宣传图
        bannerThreeView.setData(data.mainpushappE)
        bannerTwoView.setData(data.mainpushmiddle)

        val recommendPics: List<HomeBanner>? = data.recommendPic
        // On the first bind fragments holds no HomeRecommendFragment, so existFragment is null. On
        // later binds it is the instance created then.
        val existFragment: HomeRecommendFragment? = if (g_2.B(fragments)) {
            null
        } else {
            fragments.filterIsInstance<HomeRecommendFragment>().firstOrNull()
        }
        // The first bind creates the single recommend page with an empty title and passes the
        // pictures through its arguments Bundle.
        if (existFragment == null) {
            fragments.clear()
            fragmentTitles.clear()
            val bundle = Bundle()
            bundle.putSerializable("recommendPic", recommendPics as Serializable?)
            // 创建Fragment实例
            val standardFragment = HomeRecommendFragment()
            standardFragment.setArguments(bundle)
            fragments.add(standardFragment)
            fragmentTitles.add("")
        } else {
            // 更新已存在Fragment的数据
            existFragment.recommendPic = recommendPics
            existFragment.currentPage = 0 // 重置页码
            existFragment.listAdapter.let {
                it.setNewData(ArrayList<Any>())
                existFragment.reload()
            }

            // 刷新UI
            existFragment.reload()
        }

        // The adapter is created only once. pagerAdapter is lateinit, so it is only read in the
        // else branch, after it has been assigned.
        if (viewPager.getAdapter() == null) {
            pagerAdapter = HomePagerAdapter(
                childFragmentManager, fragments, fragmentTitles
            )
            viewPager.setAdapter(pagerAdapter)
        } else {
            pagerAdapter.notifyDataSetChanged()
        }


        //活动楼层
        OKHttp.get(
            a_2.n("client_type", "1"),
            "https://www.shop.example/api/promotion/ad/intact/activity_floor",
            HomeXItemCallback(this, context)
        )

        //DIY楼层
        val params: MutableMap<String, Any> = HashMap()
        params["client_type"] = "1"
        OKHttp.get(
            params,
            "https://www.shop.example/api/promotion/ad/intact/diy_floor",
            DiyTitleCallback(this, context)
        )

        //品牌楼层
        val params2: MutableMap<String, Any> = HashMap()
        params2["client_type"] = "1"
        OKHttp.get(
            params2,
            "https://www.shop.example/api/promotion/ad/intact/brand_floor",
            XBrandCallback(this, context)
        )

        // 中心广告弹窗
        val params3: MutableMap<String, Any> = HashMap()
        params3["position"] = "indexPopupCenter"
        // The center and right popups use the same endpoint and differ only in the position
        // parameter and the callback.
        OKHttp.post(
            params3,
            "https://www.shop.example/api/promotion/ad/adIndexByPosition",
            ItemPreloadCallback(this, context)
        )

        // 右侧广告弹窗
        val params4: MutableMap<String, Any> = HashMap()
        params4["position"] = "indexPopupRight"
        OKHttp.post(
            params4,
            "https://www.shop.example/api/promotion/ad/adIndexByPosition",
            HomeBannerCallback(this, context)
        )

        // 未领取红包弹窗
        OKHttp.get(
            HashMap<String, Any>().apply { put("client_type", 0) },
            "https://www.shop.example/api/promotion/coupon/notReceivedHongbaoPop",
            HongBaoCallback(this, context)
        )

        //资质证照弹窗
        PublicHttp.getInstance().getQualPopLicence()

        //直播图
        homeFragment?.let {
            // Uses HomeFragment's liveBean, which may still be null. Nothing happens if
            // homeFragment or its listFragment is null.
            it.listFragment?.let { list ->
                list.liveImgView.setData(it.liveBean)
            }
        }

        homeFragment?.let {
            // This is called last so the top image is drawn into tuijView after the other sections
            // have been filled.
            it.showTopImage()
        }
    }
}
