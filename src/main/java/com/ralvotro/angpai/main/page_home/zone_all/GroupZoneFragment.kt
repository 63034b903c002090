/*
 * Base layout of the group-buy zone: a horizontal RecyclerView of session tabs over a ViewPager.
 * initCreate makes empty lists and the tab adapter, and initView binds them to the views.
 * initListener links the two, so a tab tap checks that tab, moves the pager and scrolls the strip,
 * while page changes go to ZonePageChangeListener. newInstance builds the concrete ZonePtFragment.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.home_bean.zone.ZPtTopListBean
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter
import pager.HomePagerAdapter
import scroll.ItemSmoothScroller

/**
 * Group-buy (拼团) zone: the sessions as tabs above a ViewPager with one ZonePtItemFragment per
 * session. ZonePtFragment loads the sessions.
 */
abstract class GroupZoneFragment : ZoneBaseFragment() {
    lateinit var recycler: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var pager: ViewPager
    lateinit var tabAdapter: DakaClientAdapter
    /**
     * topList holds the tab items whose isClick flags selectZone rewrites. It starts empty, so
     * selectZone changes nothing until sessions are set.
     */
    lateinit var topList: List<ZPtTopListBean>
    lateinit var fragments: ArrayList<Fragment>
    lateinit var titleNames: ArrayList<String>
    var pagerAdapter: HomePagerAdapter? = null
    var queryBean: ZoneTitleBean? = null

    override fun getLayoutId(): Int = R.layout.x_home_zone_pt

    override fun initCreate(view: android.view.View) {
        super.initCreate(view)
        // queryBean keeps the zoneBean the base fragment holds at creation.
        queryBean = zoneBean
        topList = ArrayList()
        fragments = ArrayList()
        titleNames = ArrayList()
        tabAdapter = DakaClientAdapter(R.layout.x_home_zone_pt_top, 20, ArrayList<Any>())
    }

    override fun initView() {
        super.initView()
        recycler = findViewById(R.id.x_home_zone_pt_re)
        pager = findViewById(R.id.x_home_zone_pt_pager)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recycler.layoutManager = layoutManager
        recycler.adapter = tabAdapter
    }

    override fun initListener() {
        super.initListener()
        tabAdapter.setOnItemClickListener { _, _, position ->
            selectZone(this, position)
            pager.currentItem = position
            // The smooth scroller's target is set before startSmoothScroll hands it to the layout
            // manager.
            val scroller = ItemSmoothScroller(recycler.context, 0)
            scroller.targetPosition = position
            layoutManager.startSmoothScroll(scroller)
        }
        pager.addOnPageChangeListener(ZonePageChangeListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: ZoneTitleBean?): GroupZoneFragment = ZonePtFragment.newInstance(bean)

        @JvmStatic
        fun selectZone(fragment: GroupZoneFragment, position: Int) {
            // For example, position 3 leaves isClick true only on topList[3], and then the whole
            // tab strip is redrawn.
            for (i in fragment.topList.indices) {
                fragment.topList[i].isClick = i == position
            }
            fragment.tabAdapter.notifyDataSetChanged()
        }
    }
}
