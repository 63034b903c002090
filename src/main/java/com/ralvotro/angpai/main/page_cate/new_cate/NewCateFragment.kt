/*
 * Category screen. It finds the tab strip, the pager and the empty view, then sends one GET for
 * the category labels. The answer goes to NCateFragmentCallback together with this fragment and
 * its context.
 */
package com.ralvotro.angpai.main.page_cate.new_cate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.tools.TabPagerAdapter

/**
 * 分类: one tab per top category, each a CateRightFragment; NCateFragmentCallback fills the tabs.
 */
class NewCateFragment : BaseXFragment() {
    lateinit var emptyView: View
    lateinit var tabLayout: SlidingTabLayout
    lateinit var viewPager: ViewPager
    lateinit var pagerAdapter: TabPagerAdapter
    val titles = ArrayList<String>()
    val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.pages_fragment_new_cate

    override fun initView() {
        emptyView = findViewById(R.id.pages_cate_empty)
        tabLayout = findViewById(R.id.pages_cate_tabs)
        viewPager = findViewById(R.id.pages_cate_pager)
    }

    override fun initListener() {
        // A tap on the empty view calls initData again, which retries the label request.
        emptyView.setOnClickListener { initData() }
    }

    override fun initData() {
        // The loading view is shown before the request is sent. Only the callback's own code can
        // hide it.
        showLoadingView()
        OKHttp.get("https://www.mall.example/api/GoodsCate/cateLabel", NCateFragmentCallback(this, requireContext()))
    }
}
