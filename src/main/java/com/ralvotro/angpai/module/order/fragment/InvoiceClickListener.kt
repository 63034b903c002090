/*
 * Collects the ids of every checked order in the fragment's list and, if there is at least one,
 * opens the invoice popup with those ids in an AppBarScrollListener. With nothing checked it only
 * shows a toast.
 */
package com.ralvotro.angpai.module.order.fragment

import android.view.View
import com.ralvotro.angpai.base.xxbase.http.PublicHttp
import com.ralvotro.angpai.bean.common.OrderItem
import com.ralvotro.angpai.tools.SingleClickListener
import toast.ToastUtils

class InvoiceClickListener(val fragment: OrderGroupFragment) : SingleClickListener() {
    override fun onNoDoubleClick(v: View) {
        val list = ArrayList<String>()
        for (i in 0 until fragment.items.size) {
            // Every element is cast to OrderItem, so any other element type in items throws here.
            if ((fragment.items[i] as OrderItem).isCheck) {
                list.add((fragment.items[i] as OrderItem).id)
            }
        }
        if (list.isEmpty()) {
            ToastUtils.show("请选择订单")
            return
        }

        PublicHttp.getInstance().getInvoPop(fragment.context, AppBarScrollListener(this, list))

    }
}
