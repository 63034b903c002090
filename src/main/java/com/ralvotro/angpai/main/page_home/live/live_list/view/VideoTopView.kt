/*
 * Shows VideoListBean rows as a single vertical list, hidden until setData first gets a non-empty
 * list. The adapter is built over dataList in iniCreate and attached in iniView. In initListener
 * it is given a TopItemClickListener that holds this view.
 */
package com.ralvotro.angpai.main.page_home.live.live_list.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.gallery.HomeMultiTypeAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.live_bean.VideoListBean
import listener.TopItemClickListener

class VideoTopView:BaseXViewGroup {
    /**
     * Holds the list last passed to setData; before that it is the empty list the adapter was
     * built with.
     */
    lateinit var  dataList:List<VideoListBean>
    lateinit var  adapter:HomeMultiTypeAdapter
    lateinit var recyclerView:RecyclerView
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
        adapter =   HomeMultiTypeAdapter(R.layout.re_video_top_view,
            14,
            dataList
            )

    }

    override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.view_vdl_top_re)
        recyclerView.setAdapter(adapter)
        // LinearLayoutManager lays the rows out one per line, while VideoButView and
        // VideoCenterView use two-column grids.
        recyclerView.setLayoutManager(LinearLayoutManager(
            context)
        )
        recyclerView.setNestedScrollingEnabled(false)
        visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.view_video_list_top
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener( TopItemClickListener(this))

    }


    fun setData(list: List<VideoListBean>) {
        if(!list.isNullOrEmpty()){
            visibility  = View.VISIBLE
        }
        // Example: setData with three rows shows the view with three rows; a following call with
        // an empty list leaves it visible with none.
        dataList = list
        adapter.setNewData(list)
    }

}
