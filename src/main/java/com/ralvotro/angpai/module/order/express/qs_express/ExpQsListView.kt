/*
 * Rebuilds its whole content on each setList call. Earlier rows are removed, then one vertical row
 * with the message and time is added for each log entry. A null list leaves the view empty.
 */
package com.ralvotro.angpai.module.order.express.qs_express

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvotro.angpai.bean.mod_bean.ExpQsList

/**
 * 物流轨迹列表, 最新一条高亮
 */
class ExpQsListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setList(list: List<ExpQsList>?) {
        removeAllViews()
        list?.forEachIndexed { index, log ->
            val color = if (index == 0) Color.parseColor("#E62129") else Color.parseColor("#666666")
            val row = LinearLayout(context)
            row.orientation = VERTICAL
            row.setPadding(30, 20, 30, 20)
            row.addView(TextView(context).apply { text = log.message; setTextColor(color); textSize = 14f })
            row.addView(TextView(context).apply { text = log.time; setTextColor(color); textSize = 12f })
            addView(row)
        }
    }
}
