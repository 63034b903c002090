/*
 * Red label, hidden by default, that shows a Goods item's forbidden-sale reason only when one is
 * present.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralvotro.angpai.bean.goods.Goods

/**
 * 禁售说明: 商品有 limit_buy_message 时显示"禁售: 原因", 否则隐藏。type 1 为详情页的大号样式。
 */
class GoodsJinshouView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setTextColor(Color.parseColor("#E62129"))
        textSize = 12f
        visibility = GONE
    }

    fun setType(type: Int) {
        // Any type other than 1 gives 12sp, the same size set in init.
        textSize = if (type == 1) 14f else 12f
    }

    fun setData(bean: Goods?) {
        val message = bean?.limit_buy_message
        // A null bean, null message or empty message hides the view; the old text is left in
        // place.
        if (TextUtils.isEmpty(message)) {
            visibility = GONE
        } else {
            text = "禁售: $message"
            visibility = VISIBLE
        }
    }
}
