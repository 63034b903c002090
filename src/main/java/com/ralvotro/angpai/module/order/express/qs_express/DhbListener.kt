/*
 * Each pull-down on the attached refresh layout runs the activity's initData again. The refresh
 * layout itself is not touched here.
 */
package com.ralvotro.angpai.module.order.express.qs_express

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 下拉刷新时重新请求物流信息
 */
class DhbListener(val activity: ExpQsActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.initData()
    }
}
