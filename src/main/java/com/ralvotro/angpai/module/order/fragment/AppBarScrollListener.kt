/*
 * Drives invoice requests for one or more orders of OrderGroupFragment. onCallback forwards only
 * action 1001, passing its first argument as the invoice-info list. requestInvoice sends the user
 * to InvoiceEditActivity when that list is null or empty. Otherwise it asks for confirmation,
 * calls ShopUtils.requestInvoicing and, on code 100, updates the matching rows in place.
 */
package com.ralvotro.angpai.module.order.fragment

import android.content.Intent
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.base.xxbase.XXPopup
import com.ralvotro.angpai.bean.common.OrderItem
import com.ralvotro.angpai.main.page_min.invoice_manage.InvoiceEditActivity
import com.ralvotro.angpai.tools.ShopUtils
import toast.ToastUtils

/**
 * 批量开票: 收到发票信息(1001)后, 有发票信息则确认并为勾选的订单申请开票, 没有则去填写发票信息。
 */
class AppBarScrollListener(val listener: InvoiceClickListener, val orderIds: ArrayList<String>) :
    OnAppListener.OnHttpListener {
    override fun onCallback(action: Int, vararg args: Any?) {
        if (action == 1001) {
            requestInvoice(listener.fragment, orderIds, args.getOrNull(0) as List<*>?)
        }
    }

    companion object {
        /**
         * 没有发票信息时打开发票信息编辑页; 否则确认后申请, 成功后这些订单标记为开票中(1)并清除勾选。
         */
        fun requestInvoice(fragment: OrderGroupFragment, orderIds: ArrayList<String>, invoices: List<*>?) {
            // Does nothing when the fragment is no longer attached to an activity.
            val activity = fragment.activity ?: return
            if (invoices.isNullOrEmpty()) {
                ToastUtils.show("请先填写发票信息")
                activity.startActivity(Intent(activity, InvoiceEditActivity::class.java))
                return
            }
            XXPopup(activity, "确认为所选订单申请开具发票？", {
                fragment.showLoadingView()
                ShopUtils.requestInvoicing(activity, orderIds, OnAppListener.OnHttpListener { code, data ->
                    fragment.hideLoadingView()
                    if (code == 100) {
                        ToastUtils.show("申请成功")
                        // Matching is by order id: each row whose id is in orderIds gets status 1
                        // and is unchecked, and other rows keep their state.
                        for (item in fragment.items) {
                            val order = item as OrderItem
                            if (orderIds.contains(order.id)) {
                                order.invoiceStatus = 1
                                order.isCheck = false
                            }
                        }
                        // The count is recomputed over all rows. For example, rows A, B and C
                        // checked with orderIds [A, B] leave 1 shown.
                        fragment.numText.text = fragment.items.count { (it as OrderItem).isCheck }.toString()
                        fragment.adapter.notifyDataSetChanged()
                    } else {
                        // The first extra argument, if there is one, is shown as the error text;
                        // otherwise a fixed failure message appears.
                        ToastUtils.show(data.getOrNull(0)?.toString() ?: "申请失败")
                    }
                })
            }).show()
        }
    }
}
