/*
 * Acts only on action 1 from ButItemClickListener. Its first argument is taken as an index into
 * the row's electronicInvoice list, so the popup's options must follow that list's order. For
 * example, picking the third option downloads electronicInvoice[2].link.
 */
package com.ralvotro.angpai.module.order.fragment

import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.bean.common.OrderItem
import com.ralvotro.angpai.tools.ShareHelper

/**
 * 多张发票时在 ButListPop 中选中第几张, 下载那一张
 */
class InvoiceItemClickListener(val listener: OrderItemChildClickListener, val position: Int) :
    OnAppListener.OnViewChangeListener {
    override fun onCallback(action: Int, vararg args: Any?) {
        if (action != 1) return
        val fragment = listener.fragment
        val item = fragment.items[position] as OrderItem
        ShareHelper.downloadFile(fragment.activity, item.electronicInvoice[args[0] as Int].link)
    }
}
