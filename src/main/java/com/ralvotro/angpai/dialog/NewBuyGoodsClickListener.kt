/*
 * Click listener shared by the buttons of NewBuyGoodsDialog, with the flag picking the action.
 * Flag 1 hides the dialog, flags 2 and 3 rewrite the quantity field from t_2.j and t_2.i, flag 0
 * submits the quantity to the cart, and any other flag hides a PlaceSurePayTypeDialog. Every
 * branch casts the stored popup, so a flag paired with the wrong popup type throws
 * ClassCastException. On a successful add, it also updates whichever list cartSource points to.
 */
package com.ralvotro.angpai.dialog

import android.view.View
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.module.activits.fragment.DiscountViewHolder
import com.ralvotro.angpai.module.activits.fragment.GoodsListFragment
import com.ralvotro.angpai.tools.ShopUtils
import com.ralvotro.angpai.tools.SingleClickListener
import kotlin.jvm.internal.t_2

class NewBuyGoodsClickListener(dialog: BaseXPopup, private val flag: Int) : SingleClickListener() {
    /**
     * Kept as the base type; each branch casts it to the concrete dialog it expects.
     */
    private val deletePopup: BaseXPopup = dialog
    override fun onNoDoubleClick(v: View) {
        when (flag) {
            1 -> {
                val dialog = deletePopup as NewBuyGoodsDialog
                dialog.hide()
            }
            0 -> {
                val dialog = deletePopup as NewBuyGoodsDialog
                val goodsNum = try {
                    dialog.etInput!!.text.toString().trim { it <= ' ' }.toDouble()
                } catch (e: Exception) {
                    CmToast.showLong(dialog.context, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8d2d\u4e70\u6570\u91cf")
                    return
                }
                val adjusted = t_2.k(dialog.good, goodsNum).amount
                // The field text and the request below follow adjusted; the zero check uses
                // finalNum, the typed amount.
                val finalNum = goodsNum
                if (adjusted != goodsNum) {
                    dialog.etInput!!.setText(ShopUtils.trimNumber(adjusted))
                    a_2.t(dialog.etInput)
                }
                if (finalNum <= 0) {
                    CmToast.showLong(dialog.context, "\u8d2d\u4e70\u6570\u91cf\u4e0d\u80fd\u4e3a0")
                } else {
                    // onStart does nothing, and onFailed only shows a toast and leaves the dialog
                    // open.
                    val callback = object : RequestBack<ResponseData<String>>() {
                        override fun onStart() {}
                        override fun onFailed(err: ERR) {
                            CmToast.showLong(dialog.context, "\u52a0\u5165\u8d2d\u7269\u8f66\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545")
                        }

                        override fun onSuccess(data: ResponseData<String>) {
                            // Only code 200 counts as success; any other code shows the server
                            // message and keeps the dialog open.
                            if (data.code == 200) {
                                CmToast.showLong(dialog.context, "\u6dfb\u52a0\u6210\u529f")
                                MyEvent.sendEvent(EventCode.GET_CARTNUM)
                                val source = dialog.cartSource
                                // With no cartSource, as when the two-argument constructor was
                                // used, only the toast, the event and hide happen.
                                if (source != null) {
                                    // A value of 19 means source.b_3 must be a DiscountViewHolder,
                                    // and any other value casts it to GoodsListFragment, so a
                                    // mismatch throws ClassCastException. Either way the item is
                                    // marked in cart with 1 and its adapter is refreshed.
                                    when (source.a) {
                                        19 -> {
                                            val v = source.b_3 as DiscountViewHolder
                                            v.goods.setIsInCart(1)
                                            v.fragment.notifyDataSetChanged()
                                        }
                                        else -> {
                                            val fr = source.b_3 as GoodsListFragment
                                            fr.addButton.setIsInCart(1)
                                            fr.adapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                                dialog.hide()
                            } else {
                                CmToast.showLong(dialog.context, data.message)
                            }
                        }
                    }
                    // The callback closes over dialog, so the popup and its views stay referenced
                    // until the request returns.
                    val api = CommonApi.buildAddCartApi(dialog.good.goods_id, adjusted, dialog.good.cartBasketType)
                    api.submit(callback)
                }
            }
            2 -> {
                val dialog = deletePopup as NewBuyGoodsDialog
                val num = try {
                    dialog.etInput!!.text.toString().trim { it <= ' ' }.toDouble()
                } catch (e: Exception) {
                    CmToast.showLong(dialog.context, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8d2d\u4e70\u6570\u91cf")
                    return
                }
                // Unlike confirm, cut and add always rewrite the field, even when the returned
                // amount equals the typed one.
                val quantity = t_2.j(dialog.good, num).amount
                dialog.etInput!!.setText(ShopUtils.trimNumber(quantity))
                a_2.t(dialog.etInput)
            }
            3 -> {
                val dialog = deletePopup as NewBuyGoodsDialog
                val num = try {
                    dialog.etInput!!.text.toString().trim { it <= ' ' }.toDouble()
                } catch (e: Exception) {
                    CmToast.showLong(dialog.context, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8d2d\u4e70\u6570\u91cf")
                    return
                }
                // Same steps as flag 2 but through t_2.i; the add button is wired to flag 3 in
                // NewBuyGoodsDialog.initListener.
                val quantity = t_2.i(dialog.good, num).amount
                dialog.etInput!!.setText(ShopUtils.trimNumber(quantity))
                a_2.t(dialog.etInput)
            }
            else -> {
                val dialog = deletePopup as PlaceSurePayTypeDialog
                dialog.hide()
            }
        }
    }
}
