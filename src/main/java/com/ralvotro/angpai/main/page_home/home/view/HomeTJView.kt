/*
 * Shows recommended goods in a single horizontal row via MultiTypeGoodsAdapter with item type 11.
 * Item taps go to HomeTJItemClickListener, which gets this view so it can look up the tapped
 * goods. The view stays hidden until setData receives goods, and the goods field holds the list
 * the adapter was last given.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.MultiTypeGoodsAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.goods.Goods

class HomeTJView:BaseXViewGroup {
    lateinit var recyclerView: RecyclerView
    lateinit var goods: List<Goods>
    lateinit var adapter:MultiTypeGoodsAdapter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int = R.layout.view_tj_goods

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        goods = ArrayList()
        // The adapter starts on the same empty list that goods holds. setData later replaces both
        // with the caller's list.
        adapter = MultiTypeGoodsAdapter(R.layout.re_tj_item, 11, goods)
    }

    override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.tj_goods)
        recyclerView.adapter = adapter
        // One span in HORIZONTAL orientation gives a single row that scrolls sideways.
        recyclerView.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL)
        recyclerView.isNestedScrollingEnabled = false
        visibility = GONE
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(HomeTJItemClickListener(this))
    }

    fun setData(gs: List<Goods>) {
        // An empty list leaves the goods shown, the adapter and visibility as they were.
        if(!gs.isNullOrEmpty()) {
            goods = gs
            adapter.setNewData(goods)
            visibility = VISIBLE
        }
    }


}
