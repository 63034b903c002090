/*
 * Shows a fixed list of fifteen tool entries in a four-column grid titled 常用工具. The entries are
 * built once in iniCreate through MinCenterView.menus and handed to a HomeMultiTypeAdapter. The
 * owner gets that adapter through getToolsAdapter and attaches the click listener to it.
 */
package com.ralvotro.angpai.main.page_min.min_new.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.gallery.HomeMultiTypeAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.main.page_min.min.view.MinCenterView

/**
 * 常用工具 of the mine tab; ToolsMenuClickListener routes a tap by the entry's name.
 */
class MinnToolsView : BaseXViewGroup {
    private lateinit var toolsAdapter: HomeMultiTypeAdapter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Uses the same grid layout as MinZichanView; iniView sets its own title.
     */
    override fun getLayoutId(): Int = R.layout.pages_view_min_grid

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        // The names' order is the display order at four per row, so the fifteen entries fill three
        // rows plus three cells of a fourth.
        toolsAdapter = HomeMultiTypeAdapter(
            18, MinCenterView.menus(
                "我的资产", "我的资质", "企业资质", "我的求购", "充值订单", "券包订单", "售后订单", "账期订单",
                "积分商城", "积分订单", "中奖记录", "直播奖品", "数据统计", "意见反馈", "帮助中心"
            )
        )
    }

    override fun iniView() {
        super.iniView()
        findViewById<TextView>(R.id.pages_grid_title).text = "常用工具"
        val recyclerView = findViewById<RecyclerView>(R.id.pages_grid_re)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = toolsAdapter
        // The grid scrolls with the page rather than on its own.
        recyclerView.isNestedScrollingEnabled = false
    }

    fun getToolsAdapter(): HomeMultiTypeAdapter = toolsAdapter
}
