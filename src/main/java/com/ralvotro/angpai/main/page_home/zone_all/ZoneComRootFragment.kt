/*
 * Hosts a horizontal menu strip above a frame and swaps two child pages inside that frame. The
 * ZoneTitleBean in the arguments supplies the menu id and background colour in initCreate, so
 * initCreate must run before initView and initData, which read them. initView applies the colour,
 * and initData requests the menus for that id. switchByUrl maps a menu item's url to one of the
 * two pages. It creates both pages together in the shared fragments list, and showFragment hides
 * every other child and then adds or re-shows the chosen page by its tag.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter

/**
 * 专区根页面，通过顶部菜单切换子页面
 */
class ZoneComRootFragment : ZoneBaseFragment() {
    lateinit var rootLayout: LinearLayout
    lateinit var menuRecycler: RecyclerView

    lateinit var adapter: DakaClientAdapter
    lateinit var items: MutableList<Any>
    /**
     * The two child pages. Index 0 is FullZoneFragment and index 1 is ZoneComFragment, both filled
     * at once by switchByUrl.
     */
    lateinit var fragments: MutableList<Fragment>

    /**
     * menuId and color are null until initCreate reads them from the arguments. color must be a
     * string that Color.parseColor accepts.
     */
    var menuId: String? = null
    var color: String? = null
    var titleBean: ZoneTitleBean? = null



    /**
     * Hides each child already in the childFragmentManager, then shows the target in the same
     * transaction, so the switch commits as one step. commit() runs asynchronously, after the
     * current main-thread work.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        //遍历，遇到空项即停止
        for (f in fm.fragments) {
            if (f == null) break
            ft.hide(f)
        }
        // The page is added into zone_comrt_frame under its tag only the first time. Later calls
        // find it by that tag and show it, so a page keeps its state between switches.
        if (!fragment.isAdded && fm.findFragmentByTag(tag) == null) {
            ft.add(R.id.zone_comrt_frame, fragment, tag)
        } else {
            ft.show(fm.findFragmentByTag(tag)!!)
        }
        ft.commit()
    }

    override fun getLayoutId() = R.layout.fragment_zone_com_root

    override fun initCreate(view: View) {
        super.initCreate(view)
        fragments = ArrayList()
        val bundle = arguments
        if (bundle != null) {
            // The arguments must carry a ZoneTitleBean under this key, which newInstance puts
            // there; a missing bean makes the !! below throw.
            titleBean = bundle.getSerializable("ZoneTitleBean") as ZoneTitleBean?
            menuId = titleBean!!.id.toString() + ""
            color = titleBean!!.color
        }
        items = ArrayList()
        // The adapter wraps the same items list instance that this fragment holds; as an ArrayList
        // it gets the menu row layout (re_zone_search).
        adapter = DakaClientAdapter(21, items as ArrayList<Any>)
    }

    override fun initData() {
        super.initData()
        showLoadingView()
        // The loading view is shown before the request; ZoneComRootFragment2 gets this fragment to
        // report the result to.
        CommonApi.buildGetMenusById(menuId!!).submit(ZoneComRootFragment2(this))
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(ImageLoader(this))
    }

    override fun initView() {
        super.initView()
        rootLayout = findViewById(R.id.zone_comrt_lyout) as LinearLayout
        menuRecycler = findViewById(R.id.zone_comrt_re) as RecyclerView
        menuRecycler.adapter = adapter
        // The menu is laid out as one horizontal row that does not take part in nested scrolling.
        menuRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        menuRecycler.isNestedScrollingEnabled = false
        // The colour is applied only when it is non-empty. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, such as one without a leading #.
        if (!TextUtils.isEmpty(color)) {
            rootLayout.setBackgroundColor(Color.parseColor(color))
        }
    }

    companion object {
        @JvmStatic
        fun switchByUrl(root: ZoneComRootFragment, bean: ZTitleItemBean) {
            // The url selects the page: "combiFull" shows index 0 and "combZoneSon" shows index 1.
            // Any other url does nothing.
            when (bean.url) {
                "combiFull" -> {
                    // On the first switch, whichever url arrives first, both pages are built into
                    // a new list, each with the same ZoneTitleBean in its arguments. After that,
                    // both indices exist.
                    if (root.fragments.isNullOrEmpty() || root.fragments[0] == null) {
                        val fs: MutableList<Fragment> = ArrayList()
                        root.fragments = fs
                        val fullArgs = Bundle()
                        fullArgs.putSerializable("ZoneTitleBean", root.titleBean)
                        val fullZone: Fragment = FullZoneFragment()
                        fullZone.arguments = fullArgs
                        fs.add(fullZone)
                        val comArgs = Bundle()
                        comArgs.putSerializable("ZoneTitleBean", root.titleBean)
                        val zoneCom: Fragment = ZoneComFragment()
                        zoneCom.arguments = comArgs
                        root.fragments.add(zoneCom)
                        root.fragments = root.fragments
                    }
                    // The tag equals the url, so showFragment finds the same instance on later
                    // switches.
                    root.showFragment(root.fragments[0], "combiFull")
                }
                "combZoneSon" -> {
                    if (root.fragments.isNullOrEmpty() || root.fragments[1] == null) {
                        val fs: MutableList<Fragment> = ArrayList()
                        root.fragments = fs
                        val fullArgs = Bundle()
                        fullArgs.putSerializable("ZoneTitleBean", root.titleBean)
                        val fullZone: Fragment = FullZoneFragment()
                        fullZone.arguments = fullArgs
                        fs.add(fullZone)
                        val comArgs = Bundle()
                        comArgs.putSerializable("ZoneTitleBean", root.titleBean)
                        val zoneCom: Fragment = ZoneComFragment()
                        zoneCom.arguments = comArgs
                        root.fragments.add(zoneCom)
                        root.fragments = root.fragments
                    }
                    root.showFragment(root.fragments[1], "combZoneSon")
                }
            }
        }

        @JvmStatic
        fun newInstance(bean: ZoneTitleBean?): ZoneComRootFragment {
            val args = Bundle()
            args.putSerializable("ZoneTitleBean", bean)
            val fragment = ZoneComRootFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
