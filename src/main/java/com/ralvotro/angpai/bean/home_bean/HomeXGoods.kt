/*
 * Models a goods item on the home page and chooses which image and prices to show. When
 * promotionInfo has price_type 1 and g_2.B is false for its differential_price, getPrice returns
 * the last tier's price through jtjPrice and yPrice returns "0". Otherwise both walk a chain of
 * price fields, skip empty or "0" values, and return "0" when none remains.
 */
package com.ralvotro.angpai.bean.home_bean

import android.text.TextUtils
import com.ralvotro.angpai.bean.goods.DiffInfo
import com.ralvotro.angpai.bean.goods.DiffPrice
import com.ralvotro.angpai.bean.goods.Goods
import kotlin.jvm.internal.g_2

class HomeXGoods {
    @JvmField var id: Int = 0
    var buy_quantity:Double = 0.0
    var quantity:Double = 0.0
    var total:Double = 0.0
    var pic: String? = null

    var picture: String? = null
    var list: List<Goods.Img>? = null
    @JvmField
    var price: String? = null//售价
    var sellingPrice: String? = null
    var name: String? = null
    var remark: String? = null
    var crossed_price: String? = null
    var retailPrice: String? = null//零售价
    var after_discount_gift_price: String? = null
    var specification: String? = null
    var unit: String? = null
    var create_time: String? = null
    var fiveOneEightFlag: Boolean = false
    var priceEnable: Boolean = true
    /**
     * 阶梯价信息
     */
    var promotionInfo: DiffInfo? = null
    var limit_buy_message: String? = null

    /**
     * Reads the final entry of differential_price, so with three tiers it uses index 2. Any
     * exception on the way, such as the DiffPrice cast failing, leaves sellingPrice as the result.
     */
    private val jtjPrice: String?
        private get() {
            var price = sellingPrice
            try {
                promotionInfo?.let {
                    if (it.price_type == 1 && !g_2.B(it.differential_price)) {//取最后一级阶梯的价格
                        val diffPrice = it.differential_price[it.differential_price.size - 1] as DiffPrice
                        price = diffPrice.price.toString()
                    }
                }
            } catch (e: Exception) {
                price = sellingPrice
            }
            return price;
        }

    /**
     * Returns pic if it is non-empty, otherwise picture, otherwise the thumbnail of the first list
     * image, and an empty string when none of these exist.
     */
    val img: String
        get() {
            if (!TextUtils.isEmpty(pic)) return pic!!
            if (!TextUtils.isEmpty(picture)) return picture!!
            if (list?.size ?: 0 > 0) return list!![0].thumbnail
            return ""
        }

    fun getId(): Int = id

    /**
     * The string "0" counts as unset, so with price "0" and sellingPrice "12.5" this returns
     * "12.5".
     */
    fun getPrice(): String? {
        promotionInfo?.apply {
            if (price_type == 1 && !g_2.B(differential_price)) {
                return jtjPrice
            }
        }
        if (!TextUtils.isEmpty(price) && price != "0") return price
        if (!TextUtils.isEmpty(sellingPrice) && sellingPrice != "0") return sellingPrice
        return "0"
    }

    /**
     * Same condition as getPrice. A tiered item never shows this second price and gets "0"
     * instead.
     */
    val yPrice: String
        get() {
            promotionInfo?.apply {
                if (price_type == 1 && !g_2.B(differential_price)) {
                    return "0"
                }
            }
            // Tries crossed_price first, then retailPrice, and skips either one if it is empty or
            // "0".
            if (!TextUtils.isEmpty(crossed_price) && crossed_price != "0") return crossed_price!!
            if (!TextUtils.isEmpty(retailPrice) && retailPrice != "0") return retailPrice!!
            return "0"
        }

}
