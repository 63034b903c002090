/*
 * Hosts six tab pages in one frame layout and switches between them by hiding every attached
 * fragment, then showing or adding the chosen one under a tag "1" to "6". Tab clicks arrive as
 * MAIN_BT_HOME events carrying a bottom bar view id, and selectTab asks the bar to select such an
 * id. bottomBar must be assigned before createFragments runs, because that method hands it to
 * HomeFragment. Launch intents carry "current" (tab index), "type" (1 or 2) and an optional "url",
 * which handleIntent reads. The cart badge is fetched at creation, on the cart tab, on GET_CARTNUM
 * events and after type 2 intents.
 */
package com.ralvotro.angpai.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.tools.SPUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.app.MyApp
import app.promo.PromWebFragment
import app.pt.PtWebFragment
import app.util2.AppUtils
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.AppManager
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MsgEvent
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.PublicHttp
import com.ralvotro.angpai.base.xxbase.http.XHttpUrl
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.user_bean.XUserBean
import com.ralvotro.angpai.main.page_cart.CartFragment
import com.ralvotro.angpai.main.page_cate.new_cate.NewCateFragment
import com.ralvotro.angpai.main.page_home.home.view.BottomBar
import com.ralvotro.angpai.main.page_home.home.z_tow_home.HomeFragment
import com.ralvotro.angpai.main.page_min.min_new.ToolsMenuPage
import com.ralvotro.angpai.main.page_min.vip.VipDataManager

import java.util.Objects

class MainActivity : BaseXActivity() {

    /**
     * Pages in bottom bar order: home, category, promo web, cart, pt web, mine; the page at index
     * i is shown under tag i+1.
     */
    var fragments = mutableListOf<Fragment>()

    /**
     * Assigned in initView; selectTab and createFragments dereference it, so calling them before
     * initView throws.
     */
    lateinit var bottomBar: BottomBar

    /**
     * The promo page; the same instance sits at fragments[2] and is HomeFragment's tabAdapter, and
     * each createFragments call replaces it.
     */
    lateinit var fragment_own: PromWebFragment

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Fetches the cart count and shows it on the bottom bar. A start or failure changes nothing.
     * Content that is null or not an integer, e.g. "3.5", throws in toInt; the catch then keeps
     * the old badge.
     */
    fun loadBasketCount() {
        CommonApi.buildGetBasketCount().submit(object : RequestBack<ResponseData<String>>() {
            override fun onStart() {

            }

            override fun onSuccess(data: ResponseData<String>) {
                try {
                    bottomBar.setCartNum(data.content.toInt())
                } catch (e: Exception) {

                }
            }

            override fun onFailed(err: ERR) {

            }
        })
    }

    /**
     * Replaces fragments with six new, unattached pages, so showFragment adds each one when it is
     * first displayed.
     */
    fun createFragments(): MutableList<Fragment> {
        fragments = ArrayList()
        val fragmentPromo: PromWebFragment
        val bundlePromo = Bundle()
        fragmentPromo = PromWebFragment()
        fragmentPromo.setArguments(bundlePromo)
        fragment_own = fragmentPromo
        val bundleHome = Bundle()
        val fragmentHome = HomeFragment()
        fragmentHome.setArguments(bundleHome)
        fragmentHome.bottomBar = bottomBar
        fragmentHome.tabAdapter = fragment_own
        fragments.add(fragmentHome)
        val bundleNewCate = Bundle()
        val fragmentNewCate: NewCateFragment = NewCateFragment()
        fragmentNewCate.setArguments(bundleNewCate)
        fragments.add(fragmentNewCate)
        fragments.add(fragment_own)
        fragments.add(CartFragment.newInstance(0))
        val bundle = Bundle()
        val fragment: PtWebFragment = PtWebFragment()
        fragment.setArguments(bundle)
        fragments.add(fragment)
        val bundleInfo = Bundle()
        val fragMine: ToolsMenuPage = ToolsMenuPage()
        fragMine.setArguments(bundleInfo)
        fragments.add(fragMine)
        return fragments
    }


    /**
     * Saves wz type 0, then selects the "current" tab (default HOME_INDEX). The "type" and "url"
     * extras are handled after that.
     */
    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            AppUtils.saveWzType(0)
            val currentTabIndex = intent.getIntExtra("current", HOME_INDEX)
            selectTab(currentTabIndex)
            if (intent.getIntExtra("type", 0) == 1) {
                AppManager.getInstance().finishAllButKeep(MainActivity::class.java)
            }
            // Type 2 refreshes cart, user and VIP data, then removes every attached fragment
            // synchronously with commitNow before resetFragments builds and shows new pages.
            if (intent.getIntExtra("type", 0) == 2) {
                loadBasketCount()
                PublicHttp.getInstance().getUpUser()
                VipDataManager.getInstance()
                PublicHttp.getInstance().getVipInfo()
                val fragmentManager = supportFragmentManager
                val fragments1 = fragmentManager.fragments
                if (!fragments1.isNullOrEmpty()) {
                    val transaction = fragmentManager.beginTransaction()
                    for (fragment in fragments1) {
                        if (fragment != null) {
                            transaction.remove(fragment)
                        }
                    }
                    transaction.commitNow()
                }
                resetFragments()
                selectTab(0)
            }
            // A non-empty url is opened through jumpByType with type 5 after any tab switch.
            if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
                AppUtils.jumpByType(this, 5, intent.getStringExtra("url"))
            }
        }
    }

    /**
     * Rebuilds all pages and shows home; it does nothing while fragments is empty.
     */
    fun resetFragments() {
        if (fragments.isNullOrEmpty()) {
            return
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        for (fragment in fragmentManager.fragments) {
            if (fragment != null && fragment.isAdded) {
                transaction.remove(fragment)
            }
        }
        // Committing the removal immediately frees the old tags, so showFragment adds the new home
        // page under "1" instead of finding the removed one.
        transaction.commitNowAllowingStateLoss()
        fragments = createFragments()
        if (!(fragments.isNullOrEmpty())) {
            if (fragments[0] != null) {
                showFragment(fragments[0], "1")
            }
        }
    }

    /**
     * After hiding the attached fragments, the one already registered under tag is shown, not the
     * argument. Only when no fragment holds the tag is the argument added into
     * act_main_frameLayout.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val fragmentList = fm.fragments
        for (f in fragmentList) {
            if (f == null) {
                break
            }
            transaction.hide(f)
        }
        // reuse a fragment already registered under this tag, otherwise add it
        if (fragment.isAdded || fm.findFragmentByTag(tag) != null) {
            val rel = fm.findFragmentByTag(tag)
            transaction.show(Objects.requireNonNull(rel)!!)
        } else {
            transaction.add(R.id.act_main_frameLayout, fragment, tag)
        }
        // This commit is not immediate, so a tag lookup only sees fragments from commits that have
        // already run.
        transaction.commitAllowingStateLoss()
    }


    /**
     * Starts the config, user, VIP and cart count requests each time the activity is created.
     */
    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        isTitleVisible(false)
        isTopVisible(false)
        PublicHttp.getInstance().getConfig()
        PublicHttp.getInstance().getUpUser()
        VipDataManager.getInstance()
        PublicHttp.getInstance().getVipInfo()
        loadBasketCount()
        // After a login (show_login_pop "ok") a shop account is offered its person's other stores.
        if (AppUtils.isLoggedIn() && !AppUtils.isSalesman() && "ok" == SPUtils.get(this, "show_login_pop", "")) {
            OKHttp.get(XHttpUrl.members, AccountListCallBack(this, this))
        }
    }

    /**
     * Applies the launching intent; later intents reach handleIntent through onNewIntent.
     */
    override fun initData() {
        super.initData()
        handleIntent(intent)
    }

    /**
     * The bar is looked up first because createFragments passes it to HomeFragment.
     */
    override fun initView() {
        super.initView()
        bottomBar = findViewById<BottomBar>(R.id.act_main_BottomBar)
        fragments = createFragments()
    }

    /**
     * Maps tab indexes 0 to 5 onto bottom bar view ids in page order; any other index is ignored.
     * For example, 3 selects view_bottombar_cart.
     */
    fun selectTab(currentTabIndex: Int) {
        when (currentTabIndex) {
            0 -> {
                bottomBar.setDefSelection(R.id.view_bottombar_home)
            }

            1 -> {
                bottomBar.setDefSelection(R.id.view_bottombar_cate)
            }

            2 -> {
                bottomBar.setDefSelection(R.id.view_bottombar_icon_img)
            }

            3 -> {
                bottomBar.setDefSelection(R.id.view_bottombar_cart)
            }

            4 -> {
                bottomBar.setDefSelection(R.id.view_bottombar_pt)
            }

            5 -> {
                bottomBar.setDefSelection(R.id.view_bottombar_mine)
            }
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast.
     */
    var lastBackPressTime: Long = 0
    /**
     * Non-salesman users exit on a second press within 2000 ms. For example, presses at 10000 and
     * 11500 differ by 1500 and exit, while 10000 and 12500 only show the toast again. Salesman
     * users get true, and everyone else gets false.
     */
    override fun onBack(): Boolean {
        if (!AppUtils.isSalesman()) {
            if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                AppManager.getInstance().AppExit()
            } else {
                lastBackPressTime = System.currentTimeMillis()
                Toast.makeText(this, "再点击一次，退出应用", Toast.LENGTH_SHORT).show()
            }
        } else {
            return true
        }
        return false
    }

    /**
     * The !! requires a non-null event.
     */
    override fun onEventBusCome(event: MsgEvent?) {
        super.onEventBusCome(event)
        // bottom bar selection; o[0] carries the clicked view id
        if (event!!.action == EventCode.MAIN_BT_HOME) {
            // Each branch recreates fragments when the list is empty, then shows page i under tag
            // i+1; the cart branch also reloads the badge.
            when ((event.o[0] as Int)) {
                R.id.view_bottombar_home -> {
                    if (fragments.isNullOrEmpty()) {
                        fragments = createFragments()
                    }
                    if (fragments[0] == null) {
                        fragments = createFragments()
                    }
                    showFragment(fragments[0], "1")
                }

                R.id.view_bottombar_cate -> {
                    if (fragments.isNullOrEmpty()) {
                        fragments = createFragments()
                    }
                    if (fragments[1] == null) {
                        fragments = createFragments()
                    }
                    showFragment(fragments[1], "2")
                }

                R.id.view_bottombar_icon_img -> {
                    if (fragments.isNullOrEmpty()) {
                        fragments = createFragments()
                    }
                    if (fragments[2] == null) {
                        fragments = createFragments()
                    }
                    showFragment(fragments[2], "3")
                }

                R.id.view_bottombar_cart -> {
                    if (fragments.isNullOrEmpty()) {
                        fragments = createFragments()
                    }
                    if (fragments[3] == null) {
                        fragments = createFragments()
                    }
                    showFragment(fragments[3], "4")
                    loadBasketCount()
                }

                R.id.view_bottombar_pt -> {
                    if (fragments.isNullOrEmpty()) {
                        fragments = createFragments()
                    }
                    if (fragments[4] == null) {
                        fragments = createFragments()
                    }
                    showFragment(fragments[4], "5")
                }

                R.id.view_bottombar_mine -> {
                    if (fragments.isNullOrEmpty()) {
                        fragments = createFragments()
                    }
                    if (fragments[5] == null) {
                        fragments = createFragments()
                    }
                    showFragment(fragments[5], "6")
                }
            }
        }
        // Checked separately from the tab event and only reloads the cart badge.
        if (event.action == EventCode.GET_CARTNUM) {
            loadBasketCount()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, which is then applied just as at
        // startup.
        setIntent(intent)
        handleIntent(intent)
    }

    companion object {
        const val HOME_INDEX: Int = 0

        /**
         * With CLEAR_TOP and SINGLE_TOP, activities above an existing MainActivity are finished
         * and that instance is reused, so the tab index reaches handleIntent through onNewIntent.
         */
        @JvmStatic
        fun startWithTab(context: Context?, currentTabIndex: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("current", currentTabIndex)
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context!!.startActivity(intent)
        }

        /**
         * Overwrites the saved "User" entry with the JSON of an empty XUserBean. It then starts
         * MainActivity in a new, cleared task with type 1, so handleIntent calls finishAllButKeep
         * and opens HOME_INDEX.
         */
        @JvmStatic
        fun startAfterLogout(context: Context?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 1)
            val userInfo = JSONTools.toJSON(XUserBean())
            SPUtils.put(MyApp.appContext, "User", userInfo)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context!!.startActivity(intent)
        }

        /**
         * Starts the same cleared task with type 1 as startAfterLogout, but keeps the saved user
         * and sets the home tab explicitly.
         */
        @JvmStatic
        fun startHome(context: Context?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("current", HOME_INDEX)
            intent.putExtra("type", 1)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context!!.startActivity(intent)
        }
    }
}
