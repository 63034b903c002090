/*
 * Shows category shortcuts in a five-column grid. iniCreate creates the adapter, iniView attaches
 * it, and initListener turns a tap into a GoodsWords filter for GoodsListActivity. The tap reads
 * dataList at the tapped position, so dataList must be set, in the adapter's order, before any
 * item is tapped.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter2.MultiTypeAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.common.NewCateBean
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity

/**
 * Device (器械) category shortcuts; a tap lists the goods of that category.
 */
class ApparShortcutView : BaseXViewGroup {
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: MultiTypeAdapter
    var dataList: List<NewCateBean>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.x_home_appar_short
    }

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        adapter = MultiTypeAdapter(R.layout.x_home_appar_item, 25, ArrayList())
    }

    override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.x_home_appar_re)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(context, 5)
        // With nested scrolling off, the grid does not scroll by itself inside an outer scrolling
        // parent.
        recyclerView.isNestedScrollingEnabled = false
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener { _, _, position ->
            val bean = dataList!![position]
            val words = GoodsWords()
            // The name is passed twice: as the first argument to start and inside the filter along
            // with the id.
            words.newCategoryLabelId = bean.id
            words.cateName = bean.name
            GoodsListActivity.start(context, bean.name, words)
        }
    }
}
