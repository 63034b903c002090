/*
 * Confirms the number typed in GoodsInputPop, guarded by SingleClickListener. The field is always
 * reset to the t_2.k amount. The popup's listener gets code 100 and the popup hides only when that
 * amount equals the parsed entry; otherwise the result's label is toasted and the popup stays
 * open.
 */
package com.ralvotro.angpai.tools.item.pop

import android.view.View
import com.ralvotro.angpai.tools.SingleClickListener
import toast.ToastUtils
import kotlin.jvm.internal.t_2

/** 输入数量确认处理器：数量校验通过后回调给外部并关闭弹窗，否则修正数量并提示 */
class GoodsInputCartClickListener(val pop: GoodsInputPop) :
    SingleClickListener() {
    override fun onNoDoubleClick(v: View) {
        val model = pop.goodsBean
        if (model != null) {
            val numberValue = pop.parseNumber(
                pop.numberInput!!.text.toString()
            )
            val result = t_2.k(model, numberValue)
            val adjustedAmount = result.amount
            pop.setNumberText(adjustedAmount)

            if (numberValue != adjustedAmount) {
                ToastUtils.show(result.label)
            } else {
                pop.getListener()
                    .onCallback(
                        100,
                        pop.parseNumber(pop.numberInput!!.getText().toString())
                    )

                pop.hide()
            }
        }
    }
}
