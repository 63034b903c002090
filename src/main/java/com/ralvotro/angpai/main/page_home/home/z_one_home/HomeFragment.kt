/*
 * Sets up the first home page. It binds its views, builds one XNewHomeFragment that links back to
 * this fragment, and on initData shows loadingView and issues three requests: ad list, style, and
 * one with a HomeJudgeCallback. initEvery adds a fourth request with a HomeSwitchCallback, and
 * each request gets a callback built from this fragment and its context. HomeUiTask type 0 writes
 * bgLayout, topImage and tabLayout directly, so initView must bind them before such a task runs.
 * resetTabs trims titles and fragments to the home entry, and a CHECK_USER event reloads ads,
 * style and the mini check view.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.apkfuns.logutils.LogUtils
import com.flyco.tablayout.SlidingTabLayout
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MsgEvent
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.bean.home_bean.HomeMyLiveBean
import com.ralvotro.angpai.main.page_home.home.view.HomeBaseTopView
import com.ralvotro.angpai.main.page_home.home.view.HomeCheckView
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyCheckView
import com.ralvotro.angpai.tools.ShopUtils
import com.ralvotro.angpai.web.CommonHtmlView
import app.adapter.ClickDispatcher
import pager.HomePagerAdapter

class HomeFragment : BaseXFragment() {
    lateinit var titles : ArrayList<String>
    lateinit var fragments : ArrayList<Fragment>
    /**
     * Built in initCreate with an empty arguments Bundle and a back reference to this fragment;
     * resetTabs adds it back when no XNewHomeFragment remains.
     */
    lateinit var homeFragment : XNewHomeFragment
    lateinit var bgLayout: RelativeLayout
    lateinit var topImage : ImageView
    lateinit var tabLayout : SlidingTabLayout
    /**
     * Nullable unlike the other views, so onStart and onStop reach the search flipper through safe
     * calls and do nothing while it is unset.
     */
    var topView : HomeBaseTopView? = null
    lateinit var checkView : HomeCheckView
    lateinit var minyCheckView : MinyCheckView
    lateinit var htmlView : CommonHtmlView
    var myLiveBean: HomeMyLiveBean? = null
    lateinit var pagerAdapter: HomePagerAdapter
    lateinit var viewPager : ViewPager
    /**
     * Shown at the start of initData, so initView must have bound it before then or the lateinit
     * access throws.
     */
    lateinit var loadingView : View
    lateinit var emptyView : View
    var loaded = false

    companion object{
        // Keeps only the home tab and its fragment, adding them when missing
        @JvmStatic
        fun resetTabs(fragment:HomeFragment){
            // Removes every title other than "首页" and keeps duplicates of it. "首页" is added when
            // the list is empty or holds no "首页".
            if (!kotlin.jvm.internal.g_2.B(fragment.titles)) {
                val iterator = fragment.titles.iterator()
                while (iterator.hasNext()){
                    if (iterator.next()!="首页"){
                        iterator.remove()
                    }
                }
                if (fragment.titles.isEmpty()) {
                    fragment.titles.add("首页")
                }
            }else{
                fragment.titles.add("首页")
            }
            // Keeps every XNewHomeFragment, logging each one. homeFragment is added when the list is
            // empty or holds none, and initCreate must have set it first.
            if (!kotlin.jvm.internal.g_2.B(fragment.fragments)) {
                val iterator = fragment.fragments.iterator()
                while (iterator.hasNext()){
                    if (iterator.next() is XNewHomeFragment) {
                        LogUtils.e("首页")
                    }else{
                        iterator.remove()
                    }
                }
                if (fragment.fragments.isEmpty()) {
                    fragment.fragments.add(fragment.homeFragment)
                }
            }else{
                fragment.fragments.add(fragment.homeFragment)
            }
        }
    }

    fun loadStyleInfo(){
        OKHttp.get(a_2.n("client_type","1"), "https://www.shop.example/api/promotion/ad/intact/style_info",HomeColorCallback(this,context))
    }

    fun loadAdList() {

        val map = HashMap<String, Any>()
        // page_name is sent as the number 0 while client_type is the string "1", which is why the
        // map is typed HashMap<String, Any>.
        map["page_name"] = 0
        map["client_type"] = "1"
        OKHttp.get(map,"https://www.shop.example/api/promotion/ad/index",HomeDataCallback(this,context))

    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
    override fun getLayoutId(): Int {
        return R.layout.frgament_new_xbase
    }

    override fun initCreate(view: View) {
        super.initCreate(view)
        // Fresh lists are made on every initCreate, so titles and fragments from an earlier view
        // are dropped; resetTabs reads both and needs them set.
        titles = ArrayList()
        fragments = ArrayList()
        val args = Bundle()
        homeFragment = XNewHomeFragment()
        homeFragment.arguments = args
        homeFragment.homeFragment = this
    }
    override fun initData() {
        super.initData()
        // The loading view is made visible before the three requests below are issued.
        loadingView.visibility = View.VISIBLE
        loadAdList()
        loadStyleInfo()
        OKHttp.get("https://www.shop.example/api/promotion/ad/intact/judge_pass", HomeJudgeCallback(this, context))

    }

    override fun initEvery() {
        super.initEvery()
        immersionBar.setStatusBarDark(false)
        // context!! throws if the fragment is not attached when initEvery runs.
        ShopUtils.showAssetsDialog(context!!)
        val map = HashMap<String, Any?>()
        map["client_type"] = "1"
        OKHttp.get(map,"https://www.shop.example/api/common/rechargeSwitch",HomeSwitchCallback(this,context))
    }

    override fun initListener() {
        super.initListener()
        // emptyView and checkView are read here, so initView must have bound them before
        // initListener runs.
        emptyView.setOnClickListener(ClickDispatcher(this,20))
        checkView.setOnViewChangeListener(OneHomeViewChangeListener(this))
    }

    override fun initView() {
        super.initView()
        bgLayout = findViewById(R.id.new_home_bg) as RelativeLayout
        topImage = findViewById(R.id.new_home_topimg) as ImageView
        tabLayout = findViewById(R.id.simple_sliding_tab) as SlidingTabLayout
        checkView = findViewById(R.id.home_check_view) as HomeCheckView
        htmlView = findViewById(R.id.comm_html_view) as CommonHtmlView
        minyCheckView = findViewById(R.id.miny_check_view) as MinyCheckView
        topView = findViewById(R.id.home_baset_view) as HomeBaseTopView
        loadingView = findViewById(R.id.home_loading) as View
        emptyView = findViewById(R.id.home_nodata) as View
        viewPager = findViewById(R.id.pager) as ViewPager
    }

    override fun onEventBusCome(dataEvent: MsgEvent?) {
        super.onEventBusCome(dataEvent)
        dataEvent?.also {
            // Only CHECK_USER is handled; a null event or any other action does nothing. Unlike
            // initData, this path neither shows loadingView nor repeats the HomeJudgeCallback
            // request.
            when(it.action) {
                EventCode.CHECK_USER -> {
                    loadAdList()
                    loadStyleInfo()
                    minyCheckView.loadHomePage()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        topView?.searchView?.apply {
            flipperView?.apply {
                val flipper = flipper
                // With zero or one child there is nothing to flip, so flipping starts only from
                // two children up.
                if (flipper != null && flipper.childCount > 1) {
                    flipper.startFlipping()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        topView?.searchView?.apply {
            flipperView?.apply {
                // Stops regardless of child count, so a flipper started in onStart does not keep
                // running after onStop.
                flipper?.stopFlipping()
            }
        }
    }
}
