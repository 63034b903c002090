/*
 * Loads the live room list into this fragment's views, with pull-to-refresh but no load-more.
 * initData shows the loading view before the first request, and a pull sends the same request
 * without it. The answer goes to a VideoZbRequestCallback given this fragment, which holds the
 * live list, the replay list and the empty view as public fields.
 */
package com.ralvotro.angpai.main.page_home.live.live_list

import android.view.View
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.main.page_home.live.live_list.view.VideoCenterView
import com.ralvotro.angpai.main.page_home.live.live_list.view.VideoTopView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 直播 tab of the live list: rooms on air above the finished ones. A room tapped is opened by
 * VideoZbDelCallback when it is on air.
 */
class VideoZbFragment : BaseXFragment() {
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var liveListView: VideoTopView
    lateinit var replayListView: VideoCenterView
    lateinit var emptyView: View

    override fun getLayoutId(): Int = R.layout.x_home_video_zb

    override fun initView() {
        super.initView()
        refreshLayout = findViewById(R.id.x_home_video_refresh)
        liveListView = findViewById(R.id.x_home_video_live)
        replayListView = findViewById(R.id.x_home_video_replay)
        emptyView = findViewById(R.id.x_home_video_empty)
        // With load-more off, a new request only comes from a pull or from initData.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun initListener() {
        super.initListener()
        refreshLayout.setOnRefreshListener { loadRooms() }
    }

    override fun initData() {
        super.initData()
        showLoadingView()
        loadRooms()
    }

    fun loadRooms() {
        CommonApi.getlivelist().submit(VideoZbRequestCallback(this))
    }
}
