/*
 * Runs the home screen: it loads home data and theme data over HTTP, builds a set of tab pages,
 * and owns the HomeListFragment that shows the main list. initData shows the loading view and then
 * fires three requests. The first goes to HomeDataCallback, the second to HomeColorCallback and
 * the third to HomeJudgeCallback; each callback receives this fragment and its context. initCreate
 * links the list fragment back to this fragment, so the list can call loadAds and showTopImage. A
 * CHECK_USER event repeats the ad and style requests. onStart and onStop start and stop the search
 * box flipper.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MsgEvent
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.common.HomeNav
import com.ralvotro.angpai.bean.home_bean.HomeColorBean
import com.ralvotro.angpai.bean.home_bean.HomeMyLiveBean
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.main.page_home.home.view.BottomBar
import com.ralvotro.angpai.main.page_home.home.view.HomeBaseTopView
import com.ralvotro.angpai.main.page_home.home.view.HomeStateTopView
import com.ralvotro.angpai.main.page_home.home.view.HomeStateTopItemClickListener
import com.ralvotro.angpai.main.page_home.home.more.HomeMoreFragment2
import com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list.ApparFragment
import com.ralvotro.angpai.main.page_home.zone_all.ZoneAllFragment
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyCheckView
import com.ralvotro.angpai.tools.ShopUtils
import com.ralvotro.angpai.tools.ImageLoader
import com.fuiou.pay.lib.bank.activity.a_2
import kotlin.jvm.internal.g_2
import app.promo.PromWebFragment

class HomeFragment : BaseXFragment() {
    override fun getLayoutId(): Int {
        return R.layout.frgament_2025_xbase
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Created or reused in initCreate and added as the "首页" tab page in initView, so initCreate
     * has to run before initView for that page to be non-null.
     */
    var listFragment: HomeListFragment? = null
    var tabAdapter: PromWebFragment? = null
    lateinit var topImage: ImageView
    lateinit var bgLayout: RelativeLayout
    lateinit var bottomBar: BottomBar
    lateinit var loadingView: View
    lateinit var noDataView: View

    //顶部搜索框
    lateinit var topView: HomeBaseTopView
    lateinit var checkView: MinyCheckView

    //导航栏顶部
    lateinit var stateTopView: HomeStateTopView

    //列表Fragment
    lateinit var fragmentContainer: FrameLayout

    //主题色
    var colorBean: HomeColorBean? = null

    //直播
    var liveBean: HomeMyLiveBean? = null

    /**
     * Requests the theme and style data for client type "1", using HomeColorCallback.
     */
    fun loadStyleInfo() {
        OKHttp.get(
            a_2.n("client_type", "1"),
            "https://www.shop.example/api/promotion/ad/intact/style_info",
            HomeColorCallback(this, context),
        )
    }

    /**
     * page_name is sent as the Int 0 and client_type as the String "1". The no-data view's click
     * handler, the list's pull-to-refresh and a CHECK_USER event all call this again.
     */
    fun loadAds() {
        val params: MutableMap<String, Any> = HashMap()
        params["page_name"] = 0
        params["client_type"] = "1"
        OKHttp.get(params, "https://www.shop.example/api/promotion/ad/index", HomeDataCallback(this, context))
    }

    //顶部图
    fun showTopImage() {
        // Does nothing until listFragment is set. The image is drawn into the list fragment's
        // recommend section, not into this fragment's own topImage.
        val list = listFragment
        if (list != null) {
            val bean = colorBean
            val tuijView = list.tuijView
            try {
                // If colorBean is null, the !! throws and the catch hides the image. Any exception
                // from the image loader also hides it.
                ImageLoader.loadPlainImage(tuijView.topImage, bean!!.img)
                tuijView.topImage.visibility = View.VISIBLE
            } catch (e: Exception) {
                tuijView.topImage.visibility = View.GONE
            }
        }
    }

    override fun initCreate(view: View) {
        super.initCreate(view)
        // When a HomeListFragment is already attached as a child, it is reused. Otherwise a new
        // one is made with an empty Bundle as its arguments.
        listFragment = findChildFragment(HomeListFragment::class.java)
            ?: HomeListFragment().apply {
                arguments = Bundle()
            }
        // This back reference lets HomeListFragment call loadAds on refresh and call showTopImage
        // after it binds data.
        listFragment?.homeFragment = this
    }

    override fun initData() {
        super.initData()
        // The loading view is shown before the requests go out. The three requests are
        // independent, so their responses can arrive in any order.
        loadingView.visibility = View.VISIBLE
        loadAds()
        loadStyleInfo()

        OKHttp.get("https://www.shop.example/api/promotion/ad/intact/judge_pass", HomeJudgeCallback(this, context))
    }

    override fun initEvery() {
        super.initEvery()
        getImmersionBar().setStatusBarDark(false)
        // The !! throws if the fragment is not attached to a context when this runs.
        ShopUtils.showAssetsDialog(context!!)
    }

    override fun initListener() {
        super.initListener()
        // A tap on the no-data view only repeats loadAds. The style and judge requests are not
        // sent again.
        noDataView.setOnClickListener(click)
    }

    override fun initView() {
        super.initView()
        bgLayout = findViewById(R.id.new_home_bg)
        topImage = findViewById(R.id.new_home_topimg)
        checkView = findViewById(R.id.miny_check_view)
        topView = findViewById(R.id.home_baset_view)
        loadingView = findViewById(R.id.home_loading)
        noDataView = findViewById(R.id.home_nodata)

        stateTopView = findViewById(R.id.state_htop_view)
        fragmentContainer = findViewById(R.id.state_fragment_lyout)

        //导航栏：按栏目名称构建各页Fragment
        stateTopView.homeFragment = this
        // The first navigation entry is marked as checked, so the first tab starts selected.
        if (!g_2.B(stateTopView.navList)) {
            (stateTopView.navList[0] as HomeNav).check = true
        }
        stateTopView.navAdapter.setNewData(stateTopView.navList)
        // The list is cleared before it is rebuilt, so calling initView again does not add pages
        // twice.
        stateTopView.fragments.clear()
        for (i in 0 until stateTopView.navList.size) {
            val name = (stateTopView.navList[i] as HomeNav).name
            // Only these four names add a page; any other name is skipped. Because of that, an
            // index in fragments can differ from the same index in navList.
            when (name) {
                "首页" -> {
                    stateTopView.fragments.add(listFragment)
                }
                "促销专区" -> {
                    val bean = ZoneTitleBean()
                    val bundle = Bundle()
                    bundle.putSerializable("titleBean", bean)
                    val fragment: Fragment = ZoneAllFragment()
                    fragment.arguments = bundle
                    stateTopView.fragments.add(fragment)
                }
                "诊所专区" -> {
                    val words = GoodsWords()
                    words.customizedLabel = 72
                    val bundle = Bundle()
                    // The value stored under the key "HomeNav" is a GoodsWords, not a HomeNav.
                    bundle.putSerializable("HomeNav", words)
                    val fragment: Fragment = HomeMoreFragment2()
                    fragment.arguments = bundle
                    stateTopView.fragments.add(fragment)
                }
                "器械专区" -> {
                    val bundle = Bundle()
                    val fragment: Fragment = ApparFragment()
                    fragment.arguments = bundle
                    stateTopView.fragments.add(fragment)
                }
            }
        }
        // At least one name above must have matched, or fragments[0] throws. The first page is
        // shown with the tag "0".
        stateTopView.switchFragment(stateTopView.fragments[0] as Fragment, "0")
        stateTopView.navAdapter.setOnItemClickListener(HomeStateTopItemClickListener(stateTopView))

        // The whole tab setup is built but the navigation view is left hidden.
        stateTopView.visibility = View.GONE
    }

    override fun onEventBusCome(event: MsgEvent) {
        super.onEventBusCome(event)
        val type = event.action
        // Only CHECK_USER is handled here. It reloads ads and style data and also asks checkView
        // to reload its home page.
        if (type == EventCode.CHECK_USER) {
            loadAds()
            loadStyleInfo()
            checkView.loadHomePage()
        }
    }

    override fun onStart() {
        super.onStart()

        //搜索框，开启轮播
        if (topView != null && topView.searchView != null && topView.searchView.flipperView != null && topView.searchView.flipperView.flipper != null && topView.searchView.flipperView.flipper.childCount > 1) {
            topView.searchView.flipperView.flipper.startFlipping()
        }
    }

    override fun onStop() {
        super.onStop()

        //搜索框，关闭轮播
        if (topView != null && topView.searchView != null && topView.searchView.flipperView != null && topView.searchView.flipperView.flipper != null) {
            topView.searchView.flipperView.flipper.stopFlipping()
        }
    }

    /**
     * Only the no-data view is wired to this listener, so the when block needs just the
     * home_nodata case.
     */
    private val click: View.OnClickListener =
        View.OnClickListener {
            when (it.id) {
                R.id.home_nodata -> {
                    loadAds()
                }
            }
        }
}
