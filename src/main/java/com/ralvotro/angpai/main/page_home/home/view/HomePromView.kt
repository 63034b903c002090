/*
 * Shows a home-page promotion block as a two-column grid of HomeBanner items through
 * PromoBannerAdapter. iniCreate gives the adapter an empty list and hides the view, and iniView
 * attaches the adapter. setData either hides the block or hands the new list to the adapter and
 * shows it.
 */
package com.ralvotro.angpai.main.page_home.home.view

import app.adapter.PromoBannerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import kotlin.jvm.internal.g_2

class HomePromView : BaseXViewGroup {

    lateinit var recycler: RecyclerView
    lateinit var adapter: PromoBannerAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_home_prom

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        adapter = PromoBannerAdapter(R.layout.re_prom_root, ArrayList<HomeBanner>())
        // Hiding here, before iniView runs, keeps the empty block out of the layout until setData
        // gets banners.
        visibility = View.GONE
    }

    override fun iniView() {
        super.iniView()
        recycler = findViewById(R.id.view_prom_re)
        recycler.adapter = adapter
        recycler.layoutManager = GridLayoutManager(context, 2)
        recycler.isNestedScrollingEnabled = false
    }

    fun setData(list: List<HomeBanner>?) {
        // When g_2.B reports true for list, the block hides and the adapter keeps its previous
        // banners.
        if (g_2.B(list)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        adapter.setNewData(list)
    }
}
