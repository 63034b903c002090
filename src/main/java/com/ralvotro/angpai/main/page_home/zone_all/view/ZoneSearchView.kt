/*
 * A search bar with an input field, a confirm button and a horizontal list of ZTitleItemBean
 * results. The item listener, the confirm-button listener and the editor-action listener each
 * receive this view. setData hides the whole view when there are no results and otherwise shows
 * them. setKeyword lets callers fill the input.
 */
package com.ralvotro.angpai.main.page_home.zone_all.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.e3_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter

/**
 * 搜索栏目界面
 */
class ZoneSearchView : BaseXViewGroup {
    lateinit var resultList: RecyclerView
    lateinit var searchInput: EditText
    lateinit var searchButton: TextView
    lateinit var adapter: DakaClientAdapter
    /**
     * This list mirrors the adapter's data and is replaced together with it in setData.
     */
    lateinit var results: List<ZTitleItemBean>

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId()= R.layout.view_zone_search

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        results = ArrayList()
        // The adapter begins on an empty list, so nothing shows until setData is called.
        adapter = DakaClientAdapter(21,results as ArrayList<Any>)
    }

    override fun iniView() {
        super.iniView()
        resultList = findViewById(R.id.view_zos_re)
        searchInput = findViewById(R.id.view_zos_edt)
        searchButton = findViewById(R.id.view_zos_ok)

        resultList.adapter = adapter
        resultList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        resultList.isNestedScrollingEnabled = false
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(ZoneSearchItemClickListener(this))
        searchButton.setOnClickListener(ZoneSearchConfirmClickListener(this))
        searchInput.setOnEditorActionListener(e3_2(this, 6))
    }

    fun setData(items: List<ZTitleItemBean>?) {
        // Empty or null results hide the view and leave the previous results in place.
        if (items.isNullOrEmpty()) {
            setVisibility(GONE)
            return
        }
        results = items
        setVisibility(VISIBLE)
        adapter.setNewData(results)
    }


    /**
     * setKeyword requires iniView to have run, since searchInput is bound there.
     */
    fun setKeyword(keyword: String?) {
        searchInput.setText(keyword)
    }
}
