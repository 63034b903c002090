/*
 * Loads the replay list into this fragment's views, with pull-to-refresh but no load-more. The
 * first load shows the loading view, and a pull reloads without it. Both send the same request,
 * and its result is handled by a VideoHbRequestCallback given this fragment.
 */
package com.ralvotro.angpai.main.page_home.live.live_list

import android.view.View
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.main.page_home.live.live_list.view.VideoButView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 回放 tab of the live list: the replays in two columns.
 */
class VideoHbFragment : BaseXFragment() {
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var buttonView: VideoButView
    lateinit var emptyView: View

    override fun getLayoutId(): Int = R.layout.x_home_video_hb

    override fun initView() {
        super.initView()
        refreshLayout = findViewById(R.id.x_home_video_refresh)
        buttonView = findViewById(R.id.x_home_video_replay)
        emptyView = findViewById(R.id.x_home_video_empty)
        // With load-more off, a new request only comes from a pull or from initData.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun initListener() {
        super.initListener()
        refreshLayout.setOnRefreshListener { loadReplays() }
    }

    override fun initData() {
        super.initData()
        showLoadingView()
        loadReplays()
    }

    fun loadReplays() {
        CommonApi.getreplaylist().submit(VideoHbRequestCallback(this))
    }
}
