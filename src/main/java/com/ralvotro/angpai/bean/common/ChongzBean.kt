/*
 * Holds one recharge order's number, amount, pay status, creation time and prize list, and derives
 * cozMsg, which joins the non-empty prize names with full-width commas.
 */
package com.ralvotro.angpai.bean.common

import android.text.TextUtils
import com.ralvotro.angpai.tools.ShopUtils
import kotlin.jvm.internal.g_2

class ChongzBean {
    var order_number: String? = null
    var total_amount: String? = null
    var recharge_prize: List<ChongzMsg>? = null

    var pay_status: Int = 0
    var create_time: String? = null

    val cozMsg: String
        get() {
            var bak = ""
            if (g_2.B(recharge_prize)) return ""
            for (i in recharge_prize!!.indices) {
                if (!TextUtils.isEmpty(recharge_prize!![i].name)) {
                    bak += recharge_prize!![i].name + "，"
                }
            }
            if (!TextUtils.isEmpty(bak)) {
                // Each kept name was written with a trailing "，", so two prizes named A and B
                // reach this step as "A，B，".
                bak = ShopUtils.dropLastChar(bak)
            }
            return bak
        }
}
