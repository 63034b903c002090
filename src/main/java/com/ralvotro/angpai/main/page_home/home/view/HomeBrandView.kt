/*
 * Shows up to eight Brand entries in a four-column grid with a separate tappable layout, and hides
 * itself when there is nothing to show. iniCreate builds the adapter over the shared brands list,
 * and iniView binds the grid and the layout. iniData wires the clicks. setData copies at most
 * eight entries into brands and passes that list to the adapter.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.MultiTypeGoodsAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.Brand

import kotlin.jvm.internal.g_2

open class HomeBrandView : BaseXViewGroup {
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: MultiTypeGoodsAdapter
    lateinit var brands: ArrayList<Brand>
    lateinit var moreLayout: LinearLayout

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    open fun getRe(): RecyclerView? {
        return recyclerView
    }

    final override fun iniCreate(context: Context) {
        super.iniCreate(context)
        brands = ArrayList()
        adapter = MultiTypeGoodsAdapter(brands)
    }


    final override fun iniData() {
        super.iniData()
        // moreLayout is assigned in iniView, so iniView has to run before iniData or this lateinit
        // read throws.
        moreLayout.setOnClickListener(HomeViewClickHandler(this, 2))
        adapter.setOnItemClickListener(HomeBrandItemClickListener(this))
    }


    final override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.brand_re)
        moreLayout = findViewById(R.id.tv_btn_more)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.isNestedScrollingEnabled = false

        visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.view_home_brand
    }


    open fun setData(lis: List<Brand>?) {
        if (g_2.B(lis)) {
            visibility = View.GONE
            return
        }
        // brands is cleared on each call, so entries from an earlier call do not carry over.
        brands.clear()
        visibility = View.VISIBLE
        // Lists longer than eight are cut to indices 0 through 7, while eight or fewer are copied
        // whole. For example, 12 brands give 8 cells, which is two rows of four.
        if (lis!!.size > 8) {
            for (i in 0..7) {
                brands.add(lis[i])
            }
            adapter.setNewData(brands)
        } else {
            brands.addAll(lis)
            adapter.setNewData(brands)
        }
    }

}
