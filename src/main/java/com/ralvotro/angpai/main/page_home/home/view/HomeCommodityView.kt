/*
 * Shows a home-page commodity block: a one-row horizontal list of banners above a four-column grid
 * of goods from the selected banner. iniCreate builds both adapters, and iniView finds the views,
 * attaches the adapters and hides the block. initListener then wires clicks, so it needs the
 * lateinit views and adapters from the two earlier steps. The block becomes visible only when
 * setData gets banners.
 */
package com.ralvotro.angpai.main.page_home.home.view

import app.adapter.MultiTypeGoodsAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import kotlin.jvm.internal.g_2

class HomeCommodityView : BaseXViewGroup {

    lateinit var moreLayout: LinearLayout
    lateinit var topRecycler: RecyclerView
    lateinit var bottomRecycler: RecyclerView
    lateinit var topItems: List<HomeBanner>
    lateinit var topAdapter: MultiTypeGoodsAdapter
    /**
     * Holds the goods of the selected banner, which setData takes from that banner's list.
     */
    @JvmField var bottomItems: List<Goods>? = null
    lateinit var bottomAdapter: MultiTypeGoodsAdapter
    /**
     * Index into topItems of the banner whose goods fill the bottom grid; setData resets it to 0.
     */
    @JvmField var selectedIndex = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_home_comm

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        topItems = ArrayList()
        topAdapter = MultiTypeGoodsAdapter(
            R.layout.re_home_comm_top,
            4,
            topItems
        )
        bottomItems = ArrayList()
        bottomAdapter = MultiTypeGoodsAdapter(
            R.layout.re_comm_items,
            3,
            bottomItems
        )
    }

    override fun iniView() {
        super.iniView()
        moreLayout = findViewById(R.id.comm_more)
        topRecycler = findViewById(R.id.comm_top_re)
        bottomRecycler = findViewById(R.id.comm_but_re)

        topRecycler.adapter = topAdapter
        topRecycler.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        // Turning off nested scrolling keeps each list out of a parent's nested scroll handling.
        topRecycler.isNestedScrollingEnabled = false

        bottomRecycler.adapter = bottomAdapter
        bottomRecycler.layoutManager = GridLayoutManager(context, 4)
        bottomRecycler.isNestedScrollingEnabled = false

        visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        topAdapter.setOnItemClickListener(HomeCommodityTabClickListener(this))
        bottomAdapter.setOnItemClickListener(HomeCommodityItemClickListener(this))
        moreLayout.setOnClickListener(HomeViewClickHandler(this, 3))
    }

    fun setData(data: List<HomeBanner>?) {
        // When g_2.B reports true for data, the whole block is hidden and the lists keep their old
        // contents.
        if (g_2.B(data)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Each new data set starts on the first banner. It is marked checked and its goods fill
        // the grid; with three banners, the grid shows banner 0's list.
        selectedIndex = 0
        data!![0].isCheck = true
        topItems = data
        topAdapter.setNewData(topItems)
        bottomItems = topItems[selectedIndex].list
        bottomAdapter.setNewData(bottomItems)
    }
}
