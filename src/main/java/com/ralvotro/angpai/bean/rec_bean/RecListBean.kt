/*
 * Describes one reward tier and builds display text from it. Types 1 and 3 list prize names, type
 * 2 uses prize_points, and root_type 1 prefixes the title.
 */
package com.ralvotro.angpai.bean.rec_bean

import android.text.TextUtils
import com.ralvotro.angpai.tools.ShopUtils
import kotlin.jvm.internal.g_2

class RecListBean {

    var root_type: Int = 0
    var type: Int = 0
    @JvmField
    var moneyPass: Double = 0.0
    var moneyStep: Double = 0.0
    var prize: MutableList<RecItemBean>? = null
    @JvmField
    var isClick: Boolean = false


    var prize_points: String? = null

    fun getDes(): String {
        // For type 1 or 3, each prize name goes through ShopUtils.trimTrailingZeros and is
        // followed by a newline, then ShopUtils.dropLastChar runs on the whole string. Example:
        // names A and B build "A\nB\n" before that call. Any other type starts from an empty
        // string.
        var des=""
        if (type == 1 || type == 3) {
            if (!g_2.B(prize)) {
                for (i in 0 until prize!!.size) {
                    des+="${ShopUtils.trimTrailingZeros(prize!![i].name)}\n"
                }
            }
            if (!TextUtils.isEmpty(des)) {
                des = ShopUtils.dropLastChar(des)
            }

        }
        if (type == 2) {
            // prize_points is appended as is, and when it is null Kotlin string concatenation adds
            // the text "null".
            des += prize_points
        }
        return des
    }

    fun getDes_2(count:Int): String {
        // Works like getDes, but each name is followed by x and count and then a comma. Example:
        // count 2 with names A and B builds "Ax2,Bx2," before ShopUtils.dropLastChar.
        var des=""
        if (type == 1 || type == 3) {
            if (!g_2.B(prize)) {
                for (i in 0 until prize!!.size) {
                    des+="${ShopUtils.trimTrailingZeros(prize!![i].name)}x$count,"
                }
            }
            if (!TextUtils.isEmpty(des)) {
                des = ShopUtils.dropLastChar(des)
            }

        }
        if (type == 2) {
            des += prize_points
        }
        return des
    }

    fun getTitle(): String {
        // A root_type of 1 prepends 叠加 and the type picks the suffix, so root_type 1 with type 3
        // gives 叠加赠送红包. A type outside 1 to 3 leaves only that prefix, or an empty string.
        var title=""
        if (root_type == 1) {
            title = "叠加"
        }

        if (type == 1) {
            title += "赠送优惠券"
        }
        if (type == 2) {
            title += "赠送积分"
        }

        if (type == 3) {
            title += "赠送红包"
        }

        return title
    }
}
