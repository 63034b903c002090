/*
 * Builds the promotions screen: a banner, coupons, entry tiles, a horizontal title strip and a
 * ViewPager2 with one PromListFragment per title. initCreate makes the empty titles and fragments
 * lists and the title adapter, which initView then attaches to the title RecyclerView. initData
 * loads the promotion data and fills each section. A successful load rebuilds the titles, the
 * fragments and the pager adapter together, so title i matches page i. Refresh, title clicks and
 * page changes go to helper objects that hold this activity, and selectTitle keeps exactly one
 * title checked.
 */
package com.ralvotro.angpai.main.page_home.prom

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.PromItem
import com.ralvotro.angpai.bean.home_bean.PromTitleBean
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter
import com.ralvotro.angpai.main.page_home.home.view.HomeAdvView
import com.ralvotro.angpai.main.page_home.home.view.HomeBannerView
import com.ralvotro.angpai.main.page_home.home.view.HomeCouponsView
import com.ralvotro.angpai.main.page_home.prom.list.PromListFragment
import com.ralvotro.angpai.tools.FragmentListAdapter
import com.ralvotro.angpai.views.CenterLayoutManager

class NewPromActivity : BaseXActivity() {
    lateinit var bannerView: HomeBannerView
    lateinit var couponsView: HomeCouponsView
    lateinit var advView: HomeAdvView
    lateinit var appBar: AppBarLayout
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var titleRecycler: RecyclerView
    /**
     * Replaced by the server's list on a successful load; the title adapter receives the new list
     * through setNewData, and selectTitle reads it too.
     */
    lateinit var titles: List<PromTitleBean>
    lateinit var titleAdapter: CartViewAdapter
    lateinit var titleLayoutManager: CenterLayoutManager
    lateinit var pager: ViewPager2
    lateinit var fragments: ArrayList<Fragment>
    lateinit var pagerAdapter: FragmentListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_prom
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        isTopVisible(true)
        setTitleText("促销专区")
        fragments = ArrayList()
        titles = ArrayList()
        // The adapter starts on the empty list; loaded titles arrive later through setNewData.
        titleAdapter = CartViewAdapter(R.layout.re_prom_title, 12, titles)
    }

    override fun initData() {
        super.initData()
        showLoadingView()
        CommonApi.buildadPromotionByApp().submit(object : RequestBack<ResponseData<PromItem>>() {
            // A failed load shows a long toast and closes the screen.
            override fun onFailed(err: ERR?) {
                refreshLayout.finishRefresh()
                CmToast.showLong(this@NewPromActivity, "查询失败")
                hideLoadingView()
                finish()
            }

            override fun onSuccess(data: ResponseData<PromItem>?) {
                hideLoadingView()
                refreshLayout.finishRefresh()
                if (data!!.code == 200) {
                    // Each section is filled only when its list is non-null and non-empty.
                    // Otherwise the view keeps whatever it showed before, including after a
                    // refresh.
                    if (data.content!!.promotionalBanner != null && data.content.promotionalBanner.isNotEmpty()) {
                        bannerView.setAdvDatas(data.content.promotionalBanner!!)
                    }
                    if (data.content!!.promotionalCoupon != null && data.content.promotionalCoupon.isNotEmpty()) {
                        couponsView.setData(data.content.promotionalCoupon)
                    }
                    if (data.content!!.promotionalEntry != null && data.content.promotionalEntry.isNotEmpty()) {
                        advView.setData(data.content.promotionalEntry!!)
                    }
                    if (data.content!!.promotionalInfo != null && data.content.promotionalInfo.isNotEmpty()) {
                        titles = data.content.promotionalInfo!!
                        // The title at DEFAULT_POSITION (0) is marked checked so the strip starts
                        // on the pager's first page.
                        titles[DEFAULT_POSITION].isCheck = true
                        // The fragments are rebuilt on each load, one per title. Each gets its
                        // title bean as a Serializable under "PromTitleBean", so page i shows
                        // titles[i].
                        fragments.clear()
                        for (i in titles.indices) {
                            val bean = titles[i]
                            val bundle = Bundle()
                            val fragment = PromListFragment()
                            bundle.putSerializable("PromTitleBean", bean)
                            fragment.arguments = bundle
                            fragments.add(fragment)
                        }
                        // A new FragmentListAdapter replaces the old one on every successful load.
                        pagerAdapter =
                            FragmentListAdapter(this@NewPromActivity, fragments)
                        pager.adapter = pagerAdapter
                        titleAdapter.setNewData(titles)
                    }
                }
            }

            override fun onStart() {

            }
        })
    }

    override fun initListener() {
        super.initListener()
        refreshLayout.setOnRefreshListener(MultiTypeDelegate(this))
        titleAdapter.setOnItemClickListener(TitleItemClickListener(this))
        pager.registerOnPageChangeCallback(AppBarScrollListener(this))
    }

    override fun initView() {
        super.initView()
        bannerView = findViewById(R.id.prom_banner_view)
        couponsView = findViewById(R.id.prom_coup_view)
        advView = findViewById(R.id.prom_adv_view)
        appBar = findViewById(R.id.prom_appbar)
        refreshLayout = findViewById(R.id.prom_refresh)
        // Load-more is off, so only pull-to-refresh applies.
        refreshLayout.setEnableLoadMore(false)
        titleRecycler = findViewById(R.id.prom_title_re)
        titleRecycler.setAdapter(titleAdapter)
        titleLayoutManager = CenterLayoutManager(RecyclerView.HORIZONTAL, false)
        titleRecycler.layoutManager = titleLayoutManager
        pager = findViewById(R.id.prom_pager)
        // AppBarPostTask is posted to run on the app bar's message queue, after the current pass.
        appBar.post(AppBarPostTask(this))
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun selectTitle(activity: NewPromActivity, position: Int) {
            for (i in 0 until activity.titles.size) {
                activity.titles[i].isCheck = false
            }
            activity.titles[position].isCheck = true
            activity.titleAdapter.notifyDataSetChanged()
        }
    }
}
