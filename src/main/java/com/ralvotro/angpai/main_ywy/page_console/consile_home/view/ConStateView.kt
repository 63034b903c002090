/*
 * A horizontal, single-choice strip of text items shown in a RecyclerView with a
 * CenterLayoutManager. setData, setTextData and setListData all end in setListSelected. That
 * method hides the view for an empty list, otherwise marks one item checked, hands the list to the
 * adapter and reports the pick through listener.onCallback(100, position, text). setSelected picks
 * by text instead, refreshes, smooth-scrolls to the item and reports the same way. iniCreate
 * builds the adapter that iniView then attaches, so it must run first.
 */
package com.ralvotro.angpai.main_ywy.page_console.consile_home.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.ywy.ConStateBean
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter
import com.ralvotro.angpai.views.CenterLayoutManager
import listeners.ConStateItemClickListener
import scroll.ItemSmoothScroller

//状态切换view
class ConStateView : BaseXViewGroup {
    /**
     * Replaced wholesale by setListSelected, so after the first data call the adapter works from
     * that list rather than the one passed at construction.
     */
    var items: MutableList<ConStateBean>? = null
    lateinit var adapter: DakaClientAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var layoutManager: CenterLayoutManager

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.view_state_con
    }

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        items = ArrayList<ConStateBean>()

        adapter = DakaClientAdapter(
            R.layout.re_state_com,
            10,
            items as ArrayList<ConStateBean>
        )
    }

    override fun iniView() {
        super.iniView()

        recyclerView = findViewById<RecyclerView>(R.id.view_cte_re)
        recyclerView.setAdapter(adapter)
        layoutManager = CenterLayoutManager(RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager

        // Hidden until setListSelected receives a non-empty list.
        visibility = GONE
    }

    override fun initListener() {
        super.initListener()

        adapter.setOnItemClickListener(ConStateItemClickListener(this))
    }


    //string转换成集合
    fun setData(list: MutableList<String?>) {
        setTextData("", list)
    }

    //设置默认选中
    fun setTextData(at: String?, list: MutableList<String?>) {
        // selectedPosition ends as the last index whose text equals at, or 0 if none match. For
        // example, at "B" in [A, B, C] gives 1.
        var result: MutableList<ConStateBean> = ArrayList<ConStateBean>()
        var selectedPosition = 0
        for (i in list.indices) {
            var bt = ConStateBean()
            bt.txt = list.get(i)

            if (bt.txt.equals(at)) selectedPosition = i
            result.add(bt)
        }

        setListSelected(selectedPosition, result)
    }

    //设置默认选中
    fun setListData(list: MutableList<ConStateBean>?) {
        setListSelected(0, list)
    }

    //设置默认选中
    fun setListSelected(selectedPosition: Int, list: MutableList<ConStateBean>?) {
        // A null or empty list hides the view and returns early, leaving the previous items and
        // adapter data untouched.
        if (list.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        items = list

        // Exactly one item is checked when the position is in range. An out-of-range position
        // leaves all unchecked and skips the callback.
        for (j in items!!.indices) items!!.get(j).isCheck = j == selectedPosition
        adapter.setNewData(items as MutableList<Any>?)

        // For example, with three items and position 1, the callback receives 1 and the second
        // item's text.
        if (selectedPosition in 0..<items!!.size) listener.onCallback(
            100,
            selectedPosition,
            items!!.get(selectedPosition).txt
        )
    }

    //设置选中
    fun setSelected(c: String?) {
        // Only the first item whose text equals c is selected. With no match, nothing changes and
        // no callback fires.
        if (items.isNullOrEmpty()) return

        for (i in items!!.indices) {
            if (!items!!.get(i).txt.equals(c)) continue

            for (bean in items!!) {
                bean.isCheck = false
            }
            items!!.get(i).isCheck = true
            adapter.notifyDataSetChanged()

            var starter =
                ItemSmoothScroller(
                    recyclerView.context,
                    RecyclerView.HORIZONTAL
                )
            starter.setTargetPosition(i);
            // Scrolls smoothly toward the chosen index with an ItemSmoothScroller.
            layoutManager.startSmoothScroll(starter)

            listener.onCallback(100, i, items!!.get(i).txt)
            break
        }
    }
}
