package com.ralvotro.angpai.main.page_home.prom

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pull-to-refresh of NewPromActivity: loads the promotion page again.
 */
class MultiTypeDelegate(private val activity: NewPromActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.initData()
    }
}
