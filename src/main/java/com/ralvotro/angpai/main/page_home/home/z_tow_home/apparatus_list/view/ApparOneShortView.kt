/*
 * Shows a grid of category shortcuts and hides itself when there is nothing to show. iniView binds
 * the inner ApparShortcutView and starts the group hidden. setData then sets the visibility from
 * the list, applies a five-column grid and hands the same list to both the shortcut view's
 * dataList and its adapter.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.common.NewCateBean

class ApparOneShortView : BaseXViewGroup {
    /**
     * Bound in iniView, and because it is lateinit, reading it before iniView runs throws.
     */
    lateinit var shortcutView:ApparShortcutView

    override fun getLayoutId(): Int {
        return R.layout.appar_one_short
    }

    override fun iniView() {
        super.iniView()
        shortcutView = findViewById(R.id.appone_short_view)
        // Starting hidden keeps an empty strip from taking space until setData receives a
        // non-empty list.
        visibility = View.GONE
    }
    /**
     * A null or empty list hides the whole group; otherwise the group is shown and the grid is
     * rebuilt. For example, 7 beans give one row of 5 and a second row of 2.
     */
    fun setData(list:List<NewCateBean>?){
        if(list.isNullOrEmpty()){
            visibility = View.GONE
        }else{
            visibility = View.VISIBLE
            if (list.isNullOrEmpty()) {
                shortcutView.visibility = View.GONE
            } else {
                shortcutView.visibility = View.VISIBLE
                val recyclerView: RecyclerView = shortcutView.recyclerView
                // A new GridLayoutManager with span count 5 is set on every call, so each call
                // resets the grid layout.
                recyclerView.layoutManager = GridLayoutManager(shortcutView.context, 5)
                // dataList is assigned before setNewData, so the field and the adapter hold the
                // same list.
                shortcutView.dataList = list
                shortcutView.adapter.setNewData(list)
            }
        }
    }


    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet): super(context, attrs){}
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int) : super(context, attrs, defStyleAttr){}
}
