/*
 * Loads recommended goods page by page into a two-column staggered list. reload starts over and
 * shows the loading view, and loadMore asks for the page after currentPage. Both go through
 * loadGoods, which passes HomeRecommendFragmentCallback the response. Only load-more is enabled on
 * the refresh layout. showEmptyState swaps the loading view for a tappable empty view.
 */
package com.ralvotro.angpai.main.page_home.home.view.but

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.adapter.ClickDispatcher
import app.homelist.HomeMultiItemAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.bean.home_bean.HomeButListBase
import com.ralvotro.angpai.tools.item.GoodsItemGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Recommended goods at the bottom of the home page: the recommendPic banner row first, then pages
 * of recommended_floor goods in two columns, loading more as the user scrolls.
 */
class HomeRecommendFragment : BaseXFragment() {
    var recommendPic: List<HomeBanner>? = null
    /**
     * reload resets it to 0, and loadMore copies currentPage into it.
     */
    var page = 0
    /**
     * Read by loadMore to choose the next request. With currentPage 3, page becomes 3 and the
     * request asks for pageNumber 4.
     */
    var currentPage = 0
    var lastPage = 0
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var listAdapter: HomeMultiItemAdapter
    lateinit var loadingView: View

    override fun getLayoutId(): Int {
        return R.layout.x_home_recommend
    }

    override fun initCreate(view: View) {
        super.initCreate(view)
        recommendPic = arguments?.getSerializable("recommendPic") as List<HomeBanner>?
        listAdapter = HomeMultiItemAdapter(ArrayList<Any>())
    }

    override fun initView() {
        super.initView()
        refreshLayout = findViewById(R.id.but_refresh)
        // 下拉刷新由首页负责，这里只加载更多
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        loadingView = findViewById(R.id.but_loading)
        recyclerView = findViewById(R.id.x_home_recommend_re)
        recyclerView.adapter = listAdapter
        listAdapter.bindToRecyclerView(recyclerView)
        // A vertical staggered grid with two columns, so each column stacks its items at their own
        // heights.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun initListener() {
        super.initListener()
        refreshLayout.setOnLoadMoreListener(android.support.v4.media.b(this, 25))
        listAdapter.setOnItemChildClickListener { adapter, v, position ->
            val item = listAdapter.data[position] as HomeButListBase
            if (item.itemType == 2) {
                GoodsItemGo.handleChildClick(context, adapter, v, item.goodsList, position, null)
            }
        }
    }

    override fun initData() {
        super.initData()
        reload()
    }

    fun reload() {
        // The home list may update this page before its view exists; initData loads it then.
        if (!::loadingView.isInitialized) return
        // Page 0 makes loadGoods ask for pageNumber 1.
        page = 0
        loadingView.visibility = View.VISIBLE
        loadGoods()
    }

    fun loadMore() {
        page = currentPage
        loadGoods()
    }

    // page counts from 0, pageNumber from 1
    fun loadGoods() {
        val params = HashMap<String, Any>()
        params["client_type"] = 1
        params["pageNumber"] = page + 1
        params["type"] = 2
        params["pageSize"] = 20
        OKHttp.get(params, "https://www.shop.example/api/promotion/ad/intact/recommended_floor", HomeRecommendFragmentCallback(this, context))
    }

    companion object {
        @JvmStatic
        fun showEmptyState(fragment: HomeRecommendFragment) {
            val empty = fragment.findViewById<View>(R.id.but_empty)
            empty.visibility = View.VISIBLE
            empty.setOnClickListener(ClickDispatcher(fragment, 18))
            // Hiding the loading view leaves the empty view as the only state shown.
            fragment.findViewById<View>(R.id.but_loading).visibility = View.GONE
        }
    }
}
