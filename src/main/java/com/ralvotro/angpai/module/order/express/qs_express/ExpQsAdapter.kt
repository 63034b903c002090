/*
 * Binds data by position into plain TextViews built in code. Tapping a tab clears isClick on every
 * entry of items, sets it on the tapped entry, redraws all tabs, and hands that entry to the
 * activity's showItemInfo and its logList.
 */
package com.ralvotro.angpai.module.order.express.qs_express

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.bean.mod_bean.ExpQsItem

/**
 * 包裹横向列表: 点选一个包裹, 显示它的运单信息与物流轨迹。
 * items 为全部包裹, 选中状态记在 isClick 上。
 */
class ExpQsAdapter(
    val activity: ExpQsActivity,
    val data: List<ExpQsItem>?,
    val items: List<ExpQsItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TextView(parent.context)
        textView.setPadding(30, 16, 30, 16)
        textView.textSize = 14f
        return object : RecyclerView.ViewHolder(textView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data!![position]
        val textView = holder.itemView as TextView
        // Labels are numbered from one by position, so position 0 shows 包裹1 whatever the entry
        // holds.
        textView.text = "包裹" + (position + 1)
        textView.setTextColor(if (item.isClick) Color.parseColor("#E62129") else Color.parseColor("#666666"))
        textView.setOnClickListener {
            // Flags are cleared through items, not data, so only entries present in items lose
            // their flag here.
            items?.forEach { it.isClick = false }
            item.isClick = true
            notifyDataSetChanged()
            activity.showItemInfo(item)
            activity.logList.setList(item.log)
        }
    }

    override fun getItemCount(): Int = data?.size ?: 0
}
