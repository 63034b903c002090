package com.ralvotro.angpai.main.page_home.chinese_herb.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import app.home.gallery.HomeMultiTypeAdapter

/**
 * Horizontal strip of shortcuts with a ScrollZyBar that tracks its scrolling. It stays hidden
 * until setData receives items.
 */
class ChShortcutView : BaseXViewGroup {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.view_ch_short
    }

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: HomeMultiTypeAdapter
    lateinit var scrollBar:ScrollZyBar
    @set:JvmName("setData0") lateinit var data: MutableList<HomeBanner>

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        val list = arrayListOf<HomeBanner>()
        // data and the adapter start out sharing this same list instance.
        data = list
        adapter = HomeMultiTypeAdapter(R.layout.re_ch_short, 3, list)
    }

    override fun iniView() {
        super.iniView()
        scrollBar = findViewById(R.id.view_ch_scroll)
        recyclerView = findViewById(R.id.view_ch_short)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        visibility = GONE
    }

    override fun initListener() {
        super.initListener()
        adapter.onItemClickListener = ShortcutItemClickListener(this)
        recyclerView.addOnScrollListener(ShortcutScrollListener(this, 1))
    }



    /**
     * An empty call clears the adapter but leaves data pointing at the last non-empty list. A
     * non-empty call makes data the caller's list.
     */
    fun setData(list: MutableList<HomeBanner>?) {
        if (list.isNullOrEmpty()) {
            adapter.setNewData(mutableListOf<Any>())
            visibility = GONE

        } else {
            visibility = VISIBLE
            data = list
            adapter.setNewData(list)

            // The bar is bound after the adapter has the new rows, and it is bound again on every
            // non-empty call.
            scrollBar.setRecycleView(recyclerView)
        }
    }
}
