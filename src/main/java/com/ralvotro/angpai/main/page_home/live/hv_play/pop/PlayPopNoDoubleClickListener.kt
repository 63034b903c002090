/*
 * Runs as a debounced click handler for two kinds of popup. Actions 0 and 1 cast the popup to
 * PlayRedPop and click its red button. Any other action treats the popup as a PlayAddPop and adds
 * the item to the cart. On that path it checks the goods maximum, parses the trimmed quantity and
 * passes it through t_2.k. It then writes back a changed amount, rejects a typed value of 0 or
 * less, and submits the adjusted amount through CommonApi with a PlayAddPopCallback.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.pop

import android.view.View

import com.lornelio.xbase.ui.other.CmToast
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.tools.ShopUtils
import com.ralvotro.angpai.tools.SingleClickListener

import kotlin.jvm.internal.t_2

class PlayPopNoDoubleClickListener(val popup: BaseXPopup, val action:Int) : SingleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        when(action){
            // The cast requires a PlayRedPop; a popup of any other type throws ClassCastException
            // here.
            0->{
                (popup as PlayRedPop).redButton.performClick()
            }
            1->{
                (popup as PlayRedPop).redButton.performClick()
            }
            else->{//确定添加购物车
                val addPop = popup as PlayAddPop
                val goodInfo = addPop.goods
                // A maximum of exactly 0.0 stops here with the limit toast, before the input is
                // read.
                if (goodInfo.maximum == 0.0) {
                    CmToast.showLong(addPop.context, "该商品可购买数量已达上限")
                    return
                }
                var buyDouble = 0.0
                try {
                    // The trimmed text must parse as a double; blank or non-numeric input shows
                    // the format toast and stops.
                    buyDouble = addPop.amountInput.text.toString().trim().toDouble()
                } catch (ex: Exception) {
                    CmToast.showLong(addPop.context, "请输入正确的购买数量")
                    return
                }
                // When cartInfo is null, nothing is sent and no message is shown.
                if (addPop.cartInfo != null) {
                    val oth = t_2.k(
                        goodInfo, buyDouble
                    )
                    // The field is rewritten only when the adjusted amount differs. For example,
                    // typing 5 when t_2.k returns amount 3 puts 3 back in the field, and the
                    // request then uses 3.
                    if (oth.amount != buyDouble) {
                        addPop.amountInput.setText(ShopUtils.trimNumber(oth.amount))
                        a_2.t(addPop.amountInput)
                    }
                    // This check tests the typed value, not oth.amount, so an entry of 0 or below
                    // is rejected even after the field has been rewritten.
                    if (buyDouble <= 0.0) {
                        CmToast.showLong(addPop.context, "购买数量不能为0")
                        return
                    }
                    // The adjusted amount is sent as a trimmed string, together with the goods'
                    // own id, room id, quantity and goods_id.
                    CommonApi.getliveaddCart(goodInfo.id,goodInfo.liveRoomId,goodInfo.quantity,goodInfo.goods_id,ShopUtils.trimNumber(oth.amount))
                        .submit(PlayAddPopCallback(addPop, goodInfo))
                }
            }
        }
    }
}
