/*
 * Shows the goods of the zone's coupons in a two-column staggered grid that can only load more;
 * pull-to-refresh is turned off. loadPage fetches one page: page 1 replaces the list and later
 * pages append to it. Each reply decides whether more can load. Taps on a goods card's children go
 * to GoodsItemGo.
 */
package com.ralvotro.angpai.main.page_home.zone_all.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.home.gallery.HomeMultiTypeAdapter
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.http.bean.XPageList
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.tools.item.GoodsItemGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Goods the zone's coupons apply to (promotion/CouponGoodsList), a page at a time as the user
 * scrolls.
 */
class ZoneCouponGoodsView : BaseXViewGroup {
    /**
     * Holds the page of the last loadPage call, open to Java as a plain field. It is set before
     * the request, so it holds that number even when the request fails.
     */
    @JvmField
    var page = 1
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: HomeMultiTypeAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.x_home_zone_coupon_goods

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        adapter = HomeMultiTypeAdapter(ArrayList<Any>())
    }

    override fun iniView() {
        super.iniView()
        refreshLayout = findViewById(R.id.x_home_zcg_refresh)
        recyclerView = findViewById(R.id.x_home_zcg_re)
        refreshLayout.setEnableRefresh(false)
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        refreshLayout.setOnLoadMoreListener(android.support.v4.media.b(this, 26))
        adapter.setOnItemChildClickListener { a, v, position -> GoodsItemGo.onItemChildClick(context, a, v, position, null) }
    }

    fun loadPage(page: Int) {
        this.page = page
        CommonApi.buildCouponGoodsList(page).submit(object : RequestBack<ResponseData<XPageList<Goods>>>() {
            override fun onStart() {}

            override fun onSuccess(data: ResponseData<XPageList<Goods>>) {
                refreshLayout.finishLoadMore()
                // With no content, the loader is already stopped and the load-more state stays as
                // it was.
                val content = data.content ?: return
                // Uses the page this call asked for, not the field, so a later loadPage cannot
                // change how this reply is applied. A null list on a later page appends nothing.
                if (page <= 1) adapter.setNewData(content.list) else adapter.addData(content.list ?: ArrayList<Goods>())
                // Load more stays on while pageNumber is below totalPage. For example, page 2 of 3
                // keeps it on, and page 3 of 3 turns it off.
                refreshLayout.setEnableLoadMore(content.pageNumber < content.totalPage)
            }

            override fun onFailed(err: ERR?) {
                refreshLayout.finishLoadMore()
            }
        })
    }
}
