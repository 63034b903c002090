/*
 * Shows a vertical, non-scrolling list of HomeBanner items through HomeRecoAdapter. iniCreate
 * builds the adapter, and iniView then attaches it to the RecyclerView, so iniView relies on
 * iniCreate having run first. The view starts hidden and appears only once setData gets a
 * non-empty list.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HomeRecoAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeBanner

class HomeReco2View:BaseXViewGroup {
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: HomeRecoAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, id: Int) : super(context, attributeSet, id)

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        adapter = HomeRecoAdapter(R.layout.view_reco2_item, ArrayList())
    }

    /**
     * Read-only alias for recyclerView, so it is usable only after iniView has assigned that
     * field.
     */
    val re: RecyclerView
        get() = recyclerView

    override fun getLayoutId(): Int = R.layout.view_reco2_list

    override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.view_reco_list)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off so the list scrolls with its parent and does not scroll on its
        // own.
        recyclerView.isNestedScrollingEnabled = false
        visibility = GONE
    }

    fun setData(reco2s: List<HomeBanner>) {
        // An empty list hides the view but leaves the adapter's previous items in place.
        if(reco2s.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        adapter.setNewData(reco2s)
        visibility = VISIBLE
    }
}
