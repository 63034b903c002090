/*
 * The row is looked up by position at click time and cancelled by its orderNumber, not its id. The
 * loading view is shown before the request, and what follows is left to CancelOrderCallback, which
 * receives the fragment.
 */
package com.ralvotro.angpai.module.order.fragment

import android.view.View
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.common.OrderItem

/**
 * 确认取消后按订单号取消该行订单, 结果由 CancelOrderCallback 处理
 */
class CancelOrderListener(val listener: OrderItemChildClickListener, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = listener.fragment
        val item = fragment.items[position] as OrderItem
        fragment.showLoadingView()
        CommonApi.buildOrderCancelApi(item.orderNumber).submit(CancelOrderCallback(fragment))
    }
}
