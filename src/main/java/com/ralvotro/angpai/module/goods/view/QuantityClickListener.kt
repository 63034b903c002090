/*
 * Handles the quantity buttons of a `GDelAddShopView`: action 0 passes the typed amount to
 * `t_2.j`, and any other action passes it to `t_2.i`. Either way, the result's `amount` is stored
 * in the view's post bean and goods detail and written back into the edit field. When stock
 * quantity is exactly 0.0, a toast is shown and nothing changes.
 */
package com.ralvotro.angpai.module.goods.view

import android.view.View
import com.lornelio.xbase.ui.other.CmToast
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.tools.ShopUtils
import kotlin.jvm.internal.t_2

class QuantityClickListener(
    val addShopView: GDelAddShopView,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                addShopView?.let {
                    // A toast is the only response when stock is zero; the typed amount is not
                    // touched.
                    if (it.shopAddBean.goodsDetail.quantity == 0.0) {
                        CmToast.showLong(it.context, "暂无库存")
                    } else {
                        // If the field does not parse as a number, the exception is swallowed and
                        // the amount used stays 0.0.
                        var number: Double? = 0.0
                        try {
                            number = it.numEdit.text.toString().toDouble()
                        } catch (e: java.lang.Exception) {
                        }
                        it.context
                        var num = t_2.j(it.shopAddBean.goodsDetail, number!!)
                        // Both `mnum` fields get the same amount, so the post bean and the goods
                        // detail agree.
                        it.postBean.mnum = num.amount
                        it.shopAddBean.goodsDetail.mnum = it.postBean.mnum
                        // The field shows the new amount passed through `ShopUtils.trimNumber`
                        // rather than what the user typed.
                        it.numEdit.setText("${ShopUtils.trimNumber(num.amount)}")
                        a_2.t(it.numEdit)
                    }
                }

            }
            else -> {
                addShopView?.let {
                    if (it.shopAddBean.goodsDetail.quantity == 0.0) {
                        CmToast.showLong(it.context, "暂无库存")
                    } else {
                        var number: Double? = 0.0
                        try {
                            number = it.numEdit.text.toString().toDouble()
                        } catch (e: java.lang.Exception) {
                        }
                        it.context
                        var num = t_2.i(it.shopAddBean.goodsDetail, number!!)
                        it.postBean.mnum = num.amount
                        it.shopAddBean.goodsDetail.mnum = it.postBean.mnum
                        it.numEdit.setText("${ShopUtils.trimNumber(num.amount)}")
                        a_2.t(it.numEdit)
                    }
                }
            }
        }
    }
}
