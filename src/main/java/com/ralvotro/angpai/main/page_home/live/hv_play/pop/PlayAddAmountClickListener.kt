/*
 * Handles clicks on the amount buttons of a PlayAddPop. It reads the typed amount, passes it with
 * the popup's goods to t_2.j for action 0 or to t_2.i for any other action, writes the returned
 * amount back into the input through ShopUtils.trimNumber, and then calls a_2.t on the input.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.pop

import android.view.View

import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.tools.ShopUtils

import kotlin.jvm.internal.t_2

class PlayAddAmountClickListener(val addPop: PlayAddPop, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // An empty or unparsable entry falls back to 0.0, so text such as "abc" is treated
                // as zero and the click still goes ahead.
                var temp = 0.0
                try {
                    temp = addPop.amountInput.text.toString().toDouble()
                } catch (ex:Exception){

                }
                val oth = t_2.j(
                    addPop.goods, temp
                )
                // The returned amount replaces whatever was typed, so the field always shows the
                // value that came back and not the raw input.
                addPop.amountInput.setText(ShopUtils.trimNumber(oth.amount))
                a_2.t(addPop.amountInput)
            }
            else -> {
                // Parsing here matches action 0; only the method called on t_2 differs.
                var temp = 0.0
                try {
                    temp = addPop.amountInput.text.toString().toDouble()
                } catch (ex:Exception){

                }
                val oth = t_2.i(
                    addPop.goods, temp
                )
                addPop.amountInput.setText(ShopUtils.trimNumber(oth.amount))
                a_2.t(addPop.amountInput)
            }

        }
    }
}
