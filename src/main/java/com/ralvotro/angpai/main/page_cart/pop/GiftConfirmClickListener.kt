/*
 * Confirm handler for the gift popup. It totals the quantity weight of the selected gifts and
 * shows a toast instead of confirming if that total exceeds max_threshold, or if a purchase is
 * required and nothing is chosen. Otherwise it reports the bean through callback code 1 and
 * dismisses the popup.
 */
package com.ralvotro.angpai.main.page_cart.pop

import android.view.View
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.tools.SingleClickListener
import toast.ToastUtils

/**
 * 确定按钮监听器
 */
class GiftConfirmClickListener(val pop: CartZhmzJtiPop) : SingleClickListener() {
    override fun onNoDoubleClick(view: View) {
        //最后判断商品数量
        var allCount = 0.0
        if (!pop.bean.gift.isNullOrEmpty()) {
            for (gift in pop.bean.gift) {
                if (gift.select == 1) {
                    // Each selected gift adds ToastUtils.multiply(check_number, threshold) to the
                    // running total through ToastUtils.add; unselected gifts add nothing.
                    allCount = ToastUtils.add(allCount, ToastUtils.multiply(gift.check_number, gift.threshold))
                }
            }
        }
        if (allCount > pop.bean.max_threshold) {
            CmToast.showLong(pop.context, "已选赠品超出限制，请修改后再试")
            return
        }
        // An empty selection is rejected only when must_buy is 1.
        if (pop.bean.must_buy == 1 && allCount == 0.0) {
            CmToast.showLong(pop.context, "请至少选择一件赠品")
            return
        }
        pop.listener.onCallback(1, pop.bean)
        pop.dismiss()
    }
}
