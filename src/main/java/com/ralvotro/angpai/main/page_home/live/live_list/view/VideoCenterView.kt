/*
 * Shows VideoListBean rows in a two-column grid through a HomeMultiTypeAdapter whose clicks go to
 * a CenterItemClickListener. iniCreate builds the adapter over an empty list. iniView attaches it
 * to the RecyclerView and hides the view. setData later replaces the rows and shows the view when
 * there are any.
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
import com.ralvotro.angpai.bean.live_bean.VideoListBean
import listener.CenterItemClickListener

class VideoCenterView:BaseXViewGroup {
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
        // The adapter starts with its own empty list. Unlike VideoButView and VideoTopView, this
        // class keeps no dataList field, so the rows are held only by the adapter.
        adapter =   HomeMultiTypeAdapter(R.layout.re_video_center_view,
            13,
            ArrayList<Any>()
        )

    }

    override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.view_vdl_center_re)
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(GridLayoutManager(
            context,
            2
        ))
        recyclerView.setNestedScrollingEnabled(false)
        visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.view_video_list_center
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener( CenterItemClickListener())
    }

    fun setData(list: List<VideoListBean>) {
        // A later empty list clears the rows but keeps the view visible if it was shown before.
        if(!list.isNullOrEmpty()){
            visibility  = View.VISIBLE
        }
        adapter.setNewData(list)
    }

}
