/*
 * Handles GoodsAddPop's buttons by actionType: 0 checks the entered number and posts it to the
 * cart, 1 and any other value step the number through the t_2 helpers. Every action reads the
 * popup's shared goodsBean and numberInput, and each stops with a toast when stock is exactly 0. A
 * successful add hides the popup, sends the cart-count event and passes the amount to the popup's
 * listener with code 100.
 */
package com.ralvotro.angpai.tools.item.pop

import android.view.View
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.tools.ShopUtils
import kotlin.jvm.internal.t_2

/** 加入购物车弹窗点击事件处理器（确认加入购物车、减少/增加数量） */
class GoodsAddPopClickListener(val pop: GoodsAddPop, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (this.actionType) {
            // Confirm also refuses when maximum is exactly 0, or when the field does not parse as
            // a number.
            0 -> run {
                var inputValue: Double
                val model = pop.goodsBean
                if (model!!.quantity == 0.0) {
                    CmToast.showLong(pop.context, "暂无库存")
                    return
                }
                if (model.maximum == 0.0) {
                    CmToast.showLong(pop.context, "该商品可购买数量已达上限")
                    return
                }
                try {
                    // Characters up to and including space are trimmed before parsing, so " 3 "
                    // gives 3.0 while "3a" goes to the catch.
                    inputValue = pop.numberInput!!.text.toString().trim { it <= ' ' }.toDouble()
                } catch (e: Exception) {
                    CmToast.showLong(pop.context, "请输入正确的购买数量")
                    return
                }

                // Without a numberHelper, nothing is adjusted or sent.
                if (pop.numberHelper != null) {
                    val result = t_2.k(
                        model,
                        inputValue
                    )
                    val adjustedAmount: Double = result.amount
                    // When the result's amount differs from the input, the field is rewritten with
                    // that amount before the request.
                    if (adjustedAmount != inputValue) {
                        pop.numberInput!!.setText(ShopUtils.trimNumber(adjustedAmount))
                        com.fuiou.pay.lib.bank.activity.a_2.t(pop.numberInput!!)
                    }
                    // The zero check reads the raw input, while the request sends result.amount.
                    if (inputValue <= 0) {
                        CmToast.showLong(pop.context, "购买数量不能为0")
                        return
                    }
                    // The fourth argument carries the price edited in the popup's price panel.
                    CommonApi.buildAddCartApi(
                        model.id,
                        result.amount,
                        model.cartBasketType,
                        pop.pricePanel!!.getXiugaiPrice()
                    )
                        .submit(object : RequestBack<ResponseData<String?>?>() {
                            // Every failure is reported to the user as a network problem.
                            override fun onFailed(err: ERR?) {
                                CmToast.showLong(pop.context, "加入购物车失败,请检查网络是否通畅")
                            }

                            override fun onSuccess(model: ResponseData<String?>?) {
                                // Only code 200 counts as success. Any other code shows the
                                // server's message and keeps the popup open.
                                if (model!!.code == 200) {
                                    pop.hide()
                                    CmToast.showLong(pop.context, "添加成功")
                                    MyEvent.sendEvent(EventCode.GET_CARTNUM)
                                    pop.getListener()
                                        .onCallback(100, result.amount)
                                } else {
                                    CmToast.showLong(pop.context, model.getMessage())
                                }
                            }

                            override fun onStart() {
                            }
                        })
                }
            }

            1 -> {
                val model = pop.goodsBean
                if (model!!.quantity == 0.0) {
                    CmToast.showLong(pop.context, "暂无库存")
                    return
                }

                var numberValue: Double
                try {
                    numberValue = pop.numberInput!!.text.toString().toDouble()
                } catch (e1: Exception) {
                    // A blank or unparsable field counts as 0 before stepping.
                    numberValue = 0.0
                }

                // The field is overwritten with the step result, trimmed by trimNumber.
                val result = t_2.j(pop.goodsBean, numberValue)
                pop.numberInput!!.setText(ShopUtils.trimNumber(result.amount))
                com.fuiou.pay.lib.bank.activity.a_2.t(pop.numberInput!!)
            }

            else -> {
                val model = pop.goodsBean

                if (model!!.quantity == 0.0) {
                    CmToast.showLong(pop.context, "暂无库存")
                    return
                }
                var numberValue: Double
                try {
                    numberValue = pop.numberInput!!.text.toString().toDouble()
                } catch (e: Exception) {
                    numberValue = 0.0
                }

                val result = t_2.i(model, numberValue)
                pop.numberInput!!.setText(ShopUtils.trimNumber(result.amount))
                com.fuiou.pay.lib.bank.activity.a_2.t(pop.numberInput!!)
            }
        }
    }
}
