/*
 * Hosts the promotion zone screen, which has a horizontal title strip, a banner and a ViewPager
 * with one fragment per zone title. initCreate reads the apartBean extra and creates the empty
 * lists and the title adapter, and initView then binds the views and attaches that adapter.
 * initData fetches a background color, and whatever the result of that request, it ends by calling
 * loadZoneTitles with a color. loadZoneTitles replaces the titles, rebuilds the fragments and tab
 * names in the same order, installs the pager adapter and posts a scroll. selectZone marks one
 * title as checked and shows that title's banner.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import pager.HomePagerAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.device.DeviceUtils
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.main.page_home.zone_all.view.ZoneAllBannerView
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter
import com.ralvotro.angpai.views.CenterLayoutManager
import kotlin.jvm.internal.g_2
import toast.ToastUtils

class ZoneAllActivity :BaseXActivity(){

    override fun getLayoutId(): Int =  R.layout.activity_zone_all

    @JvmField
    var layoutManager:CenterLayoutManager? = null

    lateinit var zoneLayout: LinearLayout
    lateinit var bannerView: ZoneAllBannerView
    lateinit var zoneRecycler: RecyclerView
    lateinit var pager: ViewPager
    lateinit var zoneTitleAdapter: DakaClientAdapter
    lateinit var titles: List<ZoneTitleBean>

    @JvmField
    var apartBean: ZoneTitleBean? = null
    lateinit var fragments: ArrayList<Fragment>
    lateinit var titleNames: ArrayList<String>
    var pagerAdapter: HomePagerAdapter? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        setTitleText("促销专区")
        isTopVisible(true)
        isTitleVisible(true)

        apartBean = intent.getSerializableExtra("apartBean") as ZoneTitleBean?

        titleNames = ArrayList()
        fragments = ArrayList()
        titles = ArrayList()

        // The adapter is built on the initial empty list. Titles that arrive later reach it
        // through setNewData, not by changes to this list.
        zoneTitleAdapter = DakaClientAdapter(22, titles as ArrayList<Any>)
    }

    override fun initData() {
        super.initData()
        showLoadingView()
        // This request only decides which color is passed on. On code 200 with non-empty content,
        // the content is passed as the title color and is also parsed as the layout background.
        // Any other code, empty content or a failure falls back to DeviceUtils.themeColorHex().
        CommonApi.buildBackground().submit(object :RequestBack<ResponseData<String>>(){
            override fun onStart() {
            }

            override fun onSuccess(data: ResponseData<String>) {
                val success = data.code == 200
                if (success){
                    val noEmpty = !TextUtils.isEmpty(data.content)
                    if (noEmpty){
                        loadZoneTitles(this@ZoneAllActivity, data.content)
                        zoneLayout.setBackgroundColor(Color.parseColor(data.content))
                    }else{
                        loadZoneTitles(this@ZoneAllActivity, DeviceUtils.themeColorHex())
                    }
                }else{
                    loadZoneTitles(this@ZoneAllActivity, DeviceUtils.themeColorHex())
                }
            }

            override fun onFailed(err: ERR?) {
                loadZoneTitles(this@ZoneAllActivity, DeviceUtils.themeColorHex())
            }

        })
    }

    override fun initListener() {
        super.initListener()
        zoneTitleAdapter.setOnItemClickListener(ZoneAllItemClickListener(this))
        pager.addOnPageChangeListener(ZonePageChangeListener(this, DEFAULT_INDEX))
    }

    override fun initView() {
        super.initView()
        zoneLayout = findViewById(R.id.view_zone_lyout)
        bannerView = findViewById(R.id.zone_banner_view)

        zoneRecycler = findViewById(R.id.zone_re)
        pager = findViewById(R.id.zone_pager)

        zoneRecycler.adapter = zoneTitleAdapter
        layoutManager = CenterLayoutManager(RecyclerView.HORIZONTAL, false)
        zoneRecycler.layoutManager = layoutManager
        pager = findViewById(R.id.zone_pager)
    }

    companion object {

        @JvmField
        val DEFAULT_INDEX = 0

        @JvmStatic
        fun selectZone(zoneActivity: ZoneAllActivity, position: Int) {
            for (i in zoneActivity.titles.indices) {
                zoneActivity.titles[i].isCheck = false
            }
            zoneActivity.titles[position].isCheck = true

            zoneActivity.zoneTitleAdapter.notifyDataSetChanged()

            val banners = ArrayList<String>()
            if (TextUtils.isEmpty(zoneActivity.titles[position].banner_app)) {
            } else banners.add(zoneActivity.titles[position].banner_app)

            zoneActivity.bannerView.setData(banners)
        }


        @JvmStatic
        fun loadZoneTitles(zoneActivity: ZoneAllActivity, color: String?) {
            CommonApi.buildGetMenus().submit(object : RequestBack<ResponseData<List<ZoneTitleBean>>>() {
                override fun onStart() {}

                override fun onSuccess(data: ResponseData<List<ZoneTitleBean>>) {
                    zoneActivity.hideLoadingView()
                    val success = data.code == 200
                    if (success) {
                        if (g_2.B(data.content)) {
                            ToastUtils.show("促销专区暂无数据")
                            zoneActivity.finish()
                            return
                        }
                        zoneActivity.titles=data.content

                        // Both lists are cleared first so that a repeated load does not add a
                        // second set of pages.
                        zoneActivity.fragments.clear()
                        zoneActivity.titleNames.clear()
                        for (i in 0 until zoneActivity.titles.size) {
                            if (!TextUtils.isEmpty(color)) zoneActivity.titles[i].color = color
                            // apartBean comes from the launching intent. A non-zero sonId is
                            // copied onto every title, not only onto the matching one, and a
                            // non-empty color is applied the same way.
                            if (zoneActivity.apartBean!!.sonId != 0) {
                                zoneActivity.titles[i].sonId = zoneActivity.apartBean!!.sonId
                            }
                            // Tab names and fragments are added in the same loop, so tab i and
                            // fragment i both belong to title i.
                            zoneActivity.titleNames.add(zoneActivity.titles[i].name)

                            val fragment: Fragment
                            val bean = zoneActivity.titles[i]
                            val url = bean.url
                            // The title's url decides the fragment type. Any value not listed
                            // here, including null, gets a ZoneGoodsFragment.
                            fragment = when (url) {
                                "mzZone" -> ZoneMZGoodsFragment.newInstance(bean)
                                "specialZone" -> ZoneTJGoodsFragment.newInstance(bean)
                                "groupZone" -> ZonePtFragment.newInstance(bean)
                                "combZone" -> ZoneComRootFragment.newInstance(bean)
                                "useCoupon" -> UseCouponFragment.newInstance(bean)
                                else -> ZoneGoodsFragment.newInstance(bean)
                            }
                            zoneActivity.fragments.add(fragment)
                        }
                        zoneActivity.pagerAdapter = HomePagerAdapter(zoneActivity.supportFragmentManager, zoneActivity.fragments, zoneActivity.titleNames)
                        zoneActivity.pager.adapter = zoneActivity.pagerAdapter

                        zoneActivity.zoneTitleAdapter.setNewData(zoneActivity.titles)
                        // The scroll is posted to the pager's message queue, so it runs after this
                        // callback returns and the new adapter is in place.
                        zoneActivity.pager.post(ScrollToSelectedRunnable(zoneActivity, 0))
                    } else ToastUtils.show(data.message)
                }

                override fun onFailed(err: ERR?) {
                    zoneActivity.hideLoadingView()
                }
            })
        }
    }
}
