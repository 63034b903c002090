/*
 * Copies a tapped preset's price string from priceList, indexed by the adapter position, into the
 * recharge activity's amount field.
 */
package com.ralvotro.angpai.main.page_min.recharge

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A preset amount fills the amount field.
 */
class PriceItemClickListener(val activity: RechargeActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.priceEdit.setText(activity.priceList[position].price)
        // Moves the cursor to the end of the amount so further typing adds to it.
        activity.priceEdit.setSelection(activity.priceEdit.text.length)
    }
}
