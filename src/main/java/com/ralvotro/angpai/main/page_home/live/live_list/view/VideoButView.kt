/*
 * Shows VideoListHBBean rows in a two-column grid backed by a HomeMultiTypeAdapter, and stays
 * hidden until setData receives a non-empty list. iniCreate builds the adapter, iniView binds it
 * to the RecyclerView, and initListener attaches a DhbListener holding this view. The adapter is
 * lateinit, so it must be built before either later step runs.
 */
package com.ralvotro.angpai.main.page_home.live.live_list.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.gallery.HomeMultiTypeAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.live_bean.VideoListHBBean
import listener.DhbListener

class VideoButView:BaseXViewGroup {
    lateinit var  adapter:HomeMultiTypeAdapter
    lateinit var recyclerView:RecyclerView
    /**
     * Holds the list last given to setData; until then it is the empty list the adapter was built
     * with.
     */
    lateinit var dataList: List<VideoListHBBean>
    constructor(context: Context) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {}
    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        dataList = ArrayList()
        adapter = HomeMultiTypeAdapter(R.layout.re_video_but_view, 12 ,dataList)
    }

    override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.view_vdl_but_re)
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(GridLayoutManager(
            context,
            2
        ))
        recyclerView.setNestedScrollingEnabled(false)
        visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.view_video_list_but
    }

    override fun initListener() {
        super.initListener()
        adapter.onItemClickListener =   DhbListener(this)
    }

    fun setData(list: List<VideoListHBBean>) {
        // An empty list does not set visibility back to GONE, so once shown, the grid stays
        // visible with no rows.
        if(!list.isNullOrEmpty()){
            visibility  = View.VISIBLE
        }
        dataList = list
        adapter.setNewData(list)
    }

}
