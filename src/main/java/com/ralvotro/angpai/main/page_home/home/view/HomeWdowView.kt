/*
 * Shows HomeBanner entries in a three-column grid through MultiTypeGoodsAdapter with item type 12.
 * Item taps are routed to HomeWdowItemClickListener with this view. The view starts hidden, and
 * setData shows it only for a non-empty list.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeGoodsAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeBanner

class HomeWdowView:BaseXViewGroup {
    lateinit var recyclerView: RecyclerView
    lateinit var adapter:MultiTypeGoodsAdapter
    lateinit var banners: List<HomeBanner>

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int = R.layout.view_home_wdow

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        banners = ArrayList()
        adapter = MultiTypeGoodsAdapter(R.layout.re_wdow_item, 12, banners)
    }

    override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.view_wdow_re)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.isNestedScrollingEnabled = false
        visibility = GONE
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(HomeWdowItemClickListener(this))
    }

    fun setData(banners: List<HomeBanner>) {
        // The field is replaced before the empty check. An empty list therefore clears banners but
        // leaves the adapter showing its previous data while the view is hidden.
        this.banners = banners
        if(banners.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The adapter is given the same list object that banners now holds.
        adapter.setNewData(this.banners)
    }

}
