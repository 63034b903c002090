/*
 * Hosts the zone tabs: a horizontal title list over a ViewPager, with a banner for the chosen
 * zone. initCreate reads the zone to open and makes empty lists. initView binds the views and the
 * title adapter, and initListener routes title taps and page swipes to their listeners. Data comes
 * from two requests in a row: first the background color, then the zone menus, whose callback
 * receives that color. selectZone keeps the checked title and the banner in step with one
 * position.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import pager.HomePagerAdapter
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.main.page_home.zone_all.view.ZoneAllBannerView
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter
import com.ralvotro.angpai.views.CenterLayoutManager

/**
 * 促销专区 as a page of the home tabs: the zone titles above a ViewPager with one page per zone,
 * like ZoneAllActivity. The zone to open first comes under "titleBean".
 */
class ZoneAllFragment : BaseXFragment() {
    lateinit var zoneLayout: LinearLayout
    lateinit var bannerView: ZoneAllBannerView
    lateinit var recycler: RecyclerView
    lateinit var pager: ViewPager
    lateinit var layoutManager: CenterLayoutManager
    lateinit var zoneTitleAdapter: DakaClientAdapter
    lateinit var titles: List<ZoneTitleBean>
    lateinit var apartBean: ZoneTitleBean
    lateinit var fragments: ArrayList<Fragment>
    lateinit var titleNames: ArrayList<String>
    var pagerAdapter: HomePagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_zone_all

    override fun initCreate(view: View) {
        super.initCreate(view)
        // The key here is "titleBean", not the "ZoneTitleBean" that zoneArgs uses. With no
        // argument this becomes a new ZoneTitleBean, so apartBean is set whenever initCreate has
        // run.
        apartBean = arguments?.getSerializable("titleBean") as ZoneTitleBean? ?: ZoneTitleBean()
        titles = ArrayList()
        fragments = ArrayList()
        titleNames = ArrayList()
        zoneTitleAdapter = DakaClientAdapter(22, ArrayList<Any>())
    }

    override fun initView() {
        super.initView()
        zoneLayout = findViewById(R.id.view_zone_lyout)
        bannerView = findViewById(R.id.zone_banner_view)
        recycler = findViewById(R.id.zone_re)
        pager = findViewById(R.id.zone_pager)
        recycler.adapter = zoneTitleAdapter
        layoutManager = CenterLayoutManager(RecyclerView.HORIZONTAL, false)
        recycler.layoutManager = layoutManager
    }

    override fun initListener() {
        super.initListener()
        zoneTitleAdapter.setOnItemClickListener(ZoneFragmentItemClickListener(this))
        pager.addOnPageChangeListener(ZonePageChangeListener(this, 1))
    }

    // 先取背景色，再取专区标题
    override fun initData() {
        super.initData()
        showLoadingView()
        CommonApi.buildBackground().submit(ZoneAllFragment3(this))
    }

    companion object {
        @JvmStatic
        fun loadZoneTitles(fragment: ZoneAllFragment, color: String?) {
            // Hands the color fetched first to the callback of the menus request; the color may be
            // null.
            CommonApi.buildGetMenus().submit(ZoneAllFragment4(fragment, color))
        }

        @JvmStatic
        fun selectZone(fragment: ZoneAllFragment, position: Int) {
            // Checks only the title at position and clears the rest. For example, with three
            // titles and position 1, only titles[1] stays checked. position must lie inside
            // titles.
            for (i in fragment.titles.indices) {
                fragment.titles[i].isCheck = i == position
            }
            fragment.zoneTitleAdapter.notifyDataSetChanged()
            // The banner gets the zone's banner_app as its one image, or an empty list when
            // banner_app is empty or null.
            val banners = ArrayList<String>()
            if (!TextUtils.isEmpty(fragment.titles[position].banner_app)) {
                banners.add(fragment.titles[position].banner_app)
            }
            fragment.bannerView.setData(banners)
        }
    }
}
