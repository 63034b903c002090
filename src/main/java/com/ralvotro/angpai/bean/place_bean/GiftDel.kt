package com.ralvotro.angpai.bean.place_bean

import com.ralvotro.angpai.bean.goods.Goods
import java.io.Serializable
import kotlin.jvm.internal.g_2

class GiftDel : Serializable {

    var price = 0.0
    @JvmField
    var qg_number = 0.0
    var goods_id: Int = 0
    @JvmField
    var xg_number: Double = 0.0

    var goodList: MutableList<Goods>? = null

    // First gift goods, or an empty one when the list is empty
    var goods: Goods? = null
        get() {
            // The backing field is never read, so assigning goods has no effect on what is
            // returned.
            if (g_2.B(goodList)) return Goods()
            return goodList!![0]
        }

}
