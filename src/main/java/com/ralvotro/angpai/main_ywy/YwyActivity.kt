/*
 * Hosts the salesperson home screen: a bottom bar plus a frame that shows one of four tab
 * fragments. Creation fires several PublicHttp loads and a basket-count request that fills the
 * bar's cart badge. Tab taps arrive as EventBus MsgEvents carrying a view id. These lazily build
 * the fragment list with createFragments and swap the visible page through showFragment, which
 * detaches everything and then adds or reattaches by tag. Other events refresh the cart badge or
 * reload the bar's menu. bottomView must be assigned in initView before any basket-count callback
 * or event handler touches it.
 */
package com.ralvotro.angpai.main_ywy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.util2.AppUtils
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.AppManager
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MsgEvent
import com.ralvotro.angpai.base.xxbase.http.PublicHttp
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.main.MainActivity
import com.ralvotro.angpai.main.page_cart.CartFragment
import com.ralvotro.angpai.main_ywy.page_contxt.ChooseUserActivity
import com.ralvotro.angpai.main_ywy.page_shop.YwyShopFragment
import app.console.ConsoleFragment
import mine.YwyMineFragment

class YwyActivity : BaseXActivity() {
    /**
     * Time of the previous back press in milliseconds; starting at 0 means the first press always
     * falls outside the two-second window.
     */
    var lastBackTime: Long = 0
    /**
     * Stays null until the first tab event. Indexes 0 to 3 hold console, shop, cart and mine,
     * matching showFragment tags "0" to "3".
     */
    var fragments: MutableList<Fragment>? = null

    lateinit var bottomView: YwyBottomView

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        PublicHttp.getInstance().getConfig()
        PublicHttp.getInstance().getUpUser()
        PublicHttp.getInstance().getYwyHomePage(null)

        var intent = intent

        // A missing extra reads as 0 and does nothing; only a "type" of 1 asks AppManager to
        // finish activities, passing this one in.
        var index = intent?.getIntExtra("type", 0)
        if (index == 1) {
            AppManager.getInstance().finishAllActivity(this)
        }

        // The badge is set only when the response content parses as an Int. Null or non-numeric
        // content throws inside the try and is swallowed, leaving the badge as it was.
        CommonApi.buildGetBasketCount()
            .submit(object : RequestBack<ResponseData<String?>>() {
                override fun onStart() {
                }

                override fun onSuccess(msgDatas: ResponseData<String?>) {
                    try {
                        bottomView.setCartNum(Integer.parseInt(msgDatas.content))
                    } catch (e: Exception) {
                    }
                }

                override fun onFailed(err: ERR) {
                }
            })

        // Stores 1 here and again on every resume; the shop tab stores 0 before handing over to
        // MainActivity.
        AppUtils.saveWzType(1)
    }


    override fun initView() {
        super.initView()
        bottomView = findViewById<YwyBottomView>(R.id.act_ywy_BottomBar)

        bottomView.setDefSelection(R.id.view_butywy_kzt)
    }

    override fun onBack(): Boolean {
        // Two presses within 2000 ms exit. For example, a press at 10000 shows the toast, and a
        // press at 11500 (diff 1500) exits. A press at 12500 instead restarts the window.
        if (System.currentTimeMillis() - lastBackTime < 2000) AppManager.getInstance().AppExit()
        else {
            lastBackTime = System.currentTimeMillis()
            Toast.makeText(this, "再点击一次，退出应用", Toast.LENGTH_SHORT).show()
        }
        return false
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_ywy
    }

    override fun ishideBar(): Boolean {
        return false
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onEventBusCome(msgEvent: MsgEvent) {
        super.onEventBusCome(msgEvent)

        if (msgEvent.action == EventCode.MAIN_BT_HOME) {
            // The tapped view id is read from the first payload slot and must be an Int, or the
            // cast throws.
            var viewID = msgEvent.o[0] as Int
            when (viewID) {
                R.id.view_butywy_kzt -> {
                    // The whole list is rebuilt only when it is missing. showFragment still looks
                    // up by tag, so an already-added fragment under that tag is reattached rather
                    // than the new instance.
                    if (fragments.isNullOrEmpty() || fragments!![0] == null) {
                        fragments = createFragments();
                    }
                    showFragment(fragments!![0], "0");
                }

                R.id.view_butywy_ywshop -> {
                    if (fragments.isNullOrEmpty() || fragments!![1] == null) {
                        fragments = createFragments();
                    }
                    showFragment(fragments!![1], "1");
                }

                // Unlike the other tabs, the cart tab also refetches the basket count, but only in
                // the branch where the list is being built.
                R.id.view_butywy_cart -> {
                    if (fragments.isNullOrEmpty() || fragments!![2] == null) {
                        fragments = createFragments();

                        CommonApi.buildGetBasketCount()
                            .submit(object : RequestBack<ResponseData<String?>>() {
                                override fun onStart() {
                                }

                                override fun onSuccess(msgDatas: ResponseData<String?>) {
                                    try {
                                        bottomView.setCartNum(Integer.parseInt(msgDatas.content))
                                    } catch (e: Exception) {
                                    }
                                }

                                override fun onFailed(err: ERR) {
                                }
                            })
                    }
                    showFragment(fragments!![2], "2");
                }

                R.id.view_butywy_mine -> {
                    if (fragments.isNullOrEmpty() || fragments!![3] == null) {
                        fragments = createFragments();
                    }
                    showFragment(fragments!![3], "3");
                }

                R.id.view_butywy_shop -> {
                    // A complete user leaves for MainActivity with "type" 2 after any existing
                    // MainActivity is finished; otherwise ChooseUserActivity opens.
                    if (AppUtils.isUserComplete()) {
                        AppUtils.saveWzType(0)
                        AppManager.getInstance().finishActivity(MainActivity::class.java)

                        var intent = Intent(this, MainActivity::class.java)
                        intent.putExtra("type", 2)
                        this.startActivity(intent)
                    } else {
                        ChooseUserActivity.start(this)
                    }

                }
            }
        }

        if (msgEvent.action == EventCode.GET_CARTNUM) {
            // Same basket-count refresh as at creation, run on demand whenever a GET_CARTNUM event
            // arrives.
            CommonApi.buildGetBasketCount()
                .submit(object : RequestBack<ResponseData<String?>>() {
                    override fun onStart() {
                    }

                    override fun onSuccess(msgDatas: ResponseData<String?>) {
                        try {
                            bottomView.setCartNum(Integer.parseInt(msgDatas.content))
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFailed(err: ERR) {
                    }
                })
        }

        if (msgEvent.action == 333334) {
            // Resets the bottom bar's menu from the stored user bean's ywy_user_info.menu.
            bottomView.setMenu(AppUtils.getUserBean().ywy_user_info.menu)
        }
    }

    /**
     * 切换页面
     * */
    fun showFragment(fragment: Fragment?, tag: String?) {
        var fragmentManager: FragmentManager = supportFragmentManager
        var transaction: FragmentTransaction = fragmentManager.beginTransaction()

        // Every fragment the manager holds is detached in the same transaction, so only the target
        // is attached after commit. The loop stops at the first null entry.
        for (f in fragmentManager.fragments) {
            if (f == null) break
            transaction.detach(f)
        }
        // Adds the passed fragment only when it is not added and no fragment carries the tag.
        // Otherwise the fragment found by tag is attached, which can be a different instance than
        // the one passed.
        if (!fragment!!.isAdded && fragmentManager.findFragmentByTag(tag) == null) transaction.add(
            R.id.act_ywy_frameLayout,
            fragment,
            tag
        )
        else {
            transaction.attach(fragmentManager.findFragmentByTag(tag)!!)
        }
        // commit() is asynchronous, so the switch happens after this method returns.
        transaction.commit()
    }

    /**
     * Builds four fresh fragments, stores them in the field and returns the same list. Their order
     * must match the indexes used by the tab branches in onEventBusCome.
     */
    fun createFragments(): MutableList<Fragment>? {
        fragments = ArrayList<Fragment>()
        var bundle0 = Bundle()
        var f0: Fragment = ConsoleFragment()
        f0.arguments = bundle0
        fragments!!.add(f0)

        var bundle1 = Bundle()
        var f1: Fragment = YwyShopFragment()
        f1.arguments = bundle1
        fragments!!.add(f1)

        fragments!!.add(CartFragment.newInstance(0));

        var bundle2 = Bundle()
        var f2: Fragment = YwyMineFragment()
        f2.arguments = bundle2
        fragments!!.add(f2)

        return fragments
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        var tempIntent: Intent? = intent
        // Replaces the stored intent so getIntent returns the new one. The same "type" check as at
        // creation then applies when the activity is brought forward again.
        setIntent(tempIntent)

        var intent = getIntent()
        var index = intent?.getIntExtra("type", 0)
        if (index == 1) {
            AppManager.getInstance().finishAllActivity(this)
        }
    }

    override fun onResume() {
        super.onResume()
        AppUtils.saveWzType(1)
    }

    companion object {
        val defaultTab = 0;

        @JvmStatic
        fun start(activity: Context?) {
            a_2.s(activity, YwyActivity::class.java)
        }
    }
}
