/*
 * Dispatches clicks on buttons inside order rows by view id, taking the OrderItem at the clicked
 * position from the fragment's shared items list. Some branches change row state locally, such as
 * toggling the invoice checkbox and recounting. Others show the fragment's loading view, start a
 * request, and hand the fragment, item or position to a callback. The rest open popups, downloads
 * or other screens. Every branch casts items[position] to OrderItem, so the list must hold only
 * OrderItem entries.
 */
package com.ralvotro.angpai.module.order.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.XXPopup
import com.ralvotro.angpai.base.xxbase.http.PublicHttp
import com.ralvotro.angpai.bean.common.OrderItem
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener
import com.ralvotro.angpai.module.order.OrderDetailActivity
import com.ralvotro.angpai.module.order.OrderXluActivity
import com.ralvotro.angpai.module.order.express.ExpressActivity
import com.ralvotro.angpai.module.pay_new.PayOrderLoader
import com.ralvotro.angpai.tools.ShareHelper

class OrderItemChildClickListener(val fragment: OrderGroupFragment) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.order_check -> {
                val orderItem = fragment.items[position] as OrderItem
                // A row can be checked only when status is above 3 and invoiceStatus is 0.
                // Otherwise the click changes nothing, though the count below is still refreshed.
                if (orderItem.status > 3) {
                    if (orderItem.invoiceStatus == 0) {
                        orderItem.isCheck = !orderItem.isCheck
                        adapter.notifyDataSetChanged()
                    }
                }
                // The count is recomputed over the whole list instead of being adjusted, so it
                // stays right after any toggle. For example, three checked rows show "3".
                var count = 0
                for (i in 0 until fragment.items.size) {
                    if ((fragment.items[i] as OrderItem).isCheck) {
                        count++
                    }
                }
                fragment.numText.text = "" + count
            }
            R.id.tv_btn_0//再来一单
            -> {
                val orderId = (fragment.items[position] as OrderItem).orderNumber
                // The loading view is shown before the request. RebuyCallback gets the fragment
                // so it can act on the list.
                fragment.showLoadingView()
                CommonApi.buildOrderBuyApi(orderId).submit(RebuyCallback(fragment))
            }
            R.id.tv_btn_1
            -> {
                val orderId = (fragment.items[position] as OrderItem).orderNumber
                // Uses orderNumber, whereas the confirm-receipt branch sends the item's id.
                PayOrderLoader.loadOrderDetailQuiet(fragment.context, orderId)
            }
            R.id.tv_btn_2//取消订单
            -> {
                // CancelOrderListener receives this listener and the row position, and
                // AvatarClickListener(13) is passed as the popup's second handler.
                val pop = XXPopup(fragment.context, "是否确认取消订单", CancelOrderListener(this,position), AvatarClickListener(13))
                pop.show()
            }
            R.id.tv_btn_3
            -> {
                val orderId = (fragment.items[position] as OrderItem).orderNumber
                PayOrderLoader.loadOrderDetail(fragment.context, orderId, false)
            }
            R.id.tv_btn_5//下载发票
            -> {
                // A null or empty invoice list only shows a toast and returns.
                if ((fragment.items[position] as OrderItem).electronicInvoice.isNullOrEmpty()) {
                    CmToast.showLong(fragment.context, "无发票信息")
                    return
                }
                // One invoice downloads directly. With several, a popup lists labels numbered from
                // 1, so two invoices give "下载发票1" and "下载发票2", and InvoiceItemClickListener gets
                // the row position to resolve the choice.
                if ((fragment.items[position] as OrderItem).electronicInvoice.size == 1) {
                    ShareHelper.downloadFile(
                        fragment.activity,
                        (fragment.items[position] as OrderItem).electronicInvoice[0].link
                    )
                } else {
                    var list = ArrayList<String>()
                    for (k in 0 until (fragment.items[position] as OrderItem).electronicInvoice.size) {
                        list.add("下载发票" + (k + 1))
                    }
                    // fragment.context!! throws if the fragment is detached when the click
                    // arrives.
                    val pop = ButListPop(fragment.context!!, list)
                    pop.setOnViewChangeListener(InvoiceItemClickListener(this,position))
                    pop.show()
                }
            }
            R.id.tv_btn_6//查看物流
            -> {
                val orderId = (fragment.items[position] as OrderItem).orderNumber
                val context = fragment.context
                val intent = Intent(context, ExpressActivity::class.java)
                intent.putExtra("orderId", orderId)
                // Throws if the fragment has no context, which happens when it is not attached.
                context!!.startActivity(intent)
            }
            R.id.tv_btn_7//确认收货
            -> {
                val orderItem = (fragment.items[position] as OrderItem)
                // ReceiveOrderCallback gets both the item and its position so it can update that
                // row.
                fragment.showLoadingView()
                // Sends the item's id, not its orderNumber. ReceiveOrderCallback also gets the
                // fragment for the loading view shown above.
                CommonApi.buildComfirmGet(orderItem.id)
                    .submit(ReceiveOrderCallback(fragment, orderItem, position))
            }
            R.id.tv_btn_8
            -> {
                val orderId = (fragment.items[position] as OrderItem).orderNumber
                val context = fragment.context
                val intent = Intent(context, OrderXluActivity::class.java)
                intent.putExtra("orderNo", orderId)
                context!!.startActivity(intent)
            }
            R.id.tv_btn_9
            -> {
                // invoiceStatus 0 opens the invoice popup, and 2 downloads from url when one is
                // set. Any other value does nothing, and the two checks cannot both match.
                if ((fragment.items[position] as OrderItem).invoiceStatus == 0)
                    PublicHttp.getInstance().getInvoPop(
                        fragment.context,
                        InvoicePopCallback(this,position)
                    )
                if ((fragment.items[position] as OrderItem).invoiceStatus == 2) {
                    if (TextUtils.isEmpty((fragment.items[position] as OrderItem).url)) {
                        CmToast.showLong(fragment.context, "无发票信息")
                        return
                    }
                    ShareHelper.downloadFile(
                        fragment.activity,
                        (fragment.items[position] as OrderItem).url
                    )
                }
            }
            R.id.v_btn_scan//查看详情
            -> {
                // Cleared so the fragment's next initEvery skips its reload and keeps the current
                // list and page.
                fragment.skipNextLoad = false
                OrderDetailActivity.start(
                    fragment.context,
                    (fragment.items[position] as OrderItem).orderNumber
                )
            }
        }
    }
}
