/*
 * Shows gallery entries in a two-column grid that is hidden whenever it has nothing to show. The
 * adapter is built over an empty list in iniCreate and attached in iniView, so iniCreate must have
 * run first. setData then swaps the adapter's contents and toggles visibility to match.
 */
package com.ralvotro.angpai.main.page_home.chinese_herb.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.ChGalleryBean
import app.home.gallery.HomeMultiTypeAdapter

class ChGalleryView : BaseXViewGroup {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.view_ch_gall_view
    }

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: HomeMultiTypeAdapter

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        val data = arrayListOf<ChGalleryBean>()
        adapter = HomeMultiTypeAdapter(R.layout.re_ch_gallery_item, 0, data)
    }

    override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.view_chgall_re)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Turns off nested scrolling so the grid does not scroll on its own inside a scrolling
        // parent, and the outer container handles the gesture.
        recyclerView.isNestedScrollingEnabled = false
        visibility = GONE
    }

    fun setData(list: MutableList<ChGalleryBean>?) {
        if (list.isNullOrEmpty()) {
            // An empty list is set rather than the view only being hidden, so stale entries from
            // an earlier call do not stay in the adapter.
            adapter.setNewData(mutableListOf<Any>())
            visibility = GONE
        } else {
            visibility = VISIBLE
            adapter.setNewData(list)
        }
    }
}
