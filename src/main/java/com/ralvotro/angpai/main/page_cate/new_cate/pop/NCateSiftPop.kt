/*
 * Popup with a three-column grid of subcategories, built from the first creation argument.
 * iniCreateData must run before initView, and initView before initListener. This order matters
 * because each step uses a lateinit field set by the step before it.
 */
package com.ralvotro.angpai.main.page_cate.new_cate.pop

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MultiTypeAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.common.NewCateBean

/**
 * Subcategories of the current category below the top bar; a tap hands the picked one to the
 * listener (action 0) and closes the popup.
 */
class NCateSiftPop(context: Context?, isChangeGravity: Boolean, type: Int, data: Array<Any?>) :
    BaseXPopup(context, isChangeGravity, type, *data) {
    lateinit var cateList: List<NewCateBean>
    lateinit var adapter: MultiTypeAdapter

    override fun iniCreateData(vararg data: Any?) {
        @Suppress("UNCHECKED_CAST")
        cateList = data[0] as List<NewCateBean>? ?: ArrayList()
    }

    override fun initView() {
        adapter = MultiTypeAdapter(20, cateList)
        val recycler = findViewById<RecyclerView>(R.id.pages_cate_sift_re)
        recycler.layoutManager = GridLayoutManager(getContext(), 3)
        recycler.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            for (bean in cateList) bean.isClick = false
            cateList[position].isClick = true
            listener.onCallback(0, cateList[position])
            hide()
        }
    }

    override fun getLayoutId(): Int = R.layout.pages_pop_cate_sift
}
