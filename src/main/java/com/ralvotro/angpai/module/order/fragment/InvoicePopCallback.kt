/*
 * Wraps the row's id in a one-element list, so a single order goes through the same empty-info
 * check, confirmation, request and row update as a batch. The row is read by position when the
 * callback arrives.
 */
package com.ralvotro.angpai.module.order.fragment

import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.bean.common.OrderItem

/**
 * 单个订单申请开票: 收到发票信息(1001)后按 AppBarScrollListener.requestInvoice 处理该行订单
 */
class InvoicePopCallback(val listener: OrderItemChildClickListener, val position: Int) :
    OnAppListener.OnHttpListener {
    override fun onCallback(action: Int, vararg args: Any?) {
        if (action == 1001) {
            val fragment = listener.fragment
            val item = fragment.items[position] as OrderItem
            AppBarScrollListener.requestInvoice(fragment, arrayListOf(item.id), args.getOrNull(0) as List<*>?)
        }
    }
}
