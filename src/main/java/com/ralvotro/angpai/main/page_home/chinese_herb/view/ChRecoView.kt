/*
 * Lists HomeBanner items vertically in a view that stays hidden while it has no data. The adapter
 * is created empty in iniCreate and attached to the RecyclerView in iniView. setData replaces its
 * contents and shows or hides the whole view, and getRe hands the RecyclerView to callers.
 */
package com.ralvotro.angpai.main.page_home.chinese_herb.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import gallery.ChRecoAdapter

class ChRecoView : BaseXViewGroup {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.view_ch_reco_list
    }

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ChRecoAdapter

    /**
     * Reads a lateinit field, so calling this before iniView throws
     * UninitializedPropertyAccessException.
     */
    fun getRe() = recyclerView

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        val data = arrayListOf<HomeBanner>()
        adapter = ChRecoAdapter(R.layout.view_ch_reco_item, data)
    }

    override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.view_ch_reco_list)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = false
        visibility = GONE
    }

    fun setData(list: MutableList<HomeBanner>?) {
        if (list.isNullOrEmpty()) {
            // Clearing the adapter on empty input keeps old items from reappearing if the view is
            // later shown again.
            adapter.setNewData(mutableListOf())
            visibility = GONE
        } else {
            visibility = VISIBLE
            adapter.setNewData(list)
        }
    }
}
