/*
 * List view of category titles built on BaseLitsViewGroup. Callers pass categories to setNotfData,
 * which marks the first one checked and calls refresh. httpRequestData then hands the stored list
 * to simpleRequestData instead of making a request. The empty view carries a click dispatcher with
 * code 11.
 */
package com.ralvotro.angpai.main.page_cate.low_cate

import app.adapter2.MultiTypeAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
import com.ralvotro.angpai.bean.CateBean
import app.adapter.ClickDispatcher

class CateLeftListView : BaseLitsViewGroup {
    var cateList: List<CateBean>? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun setAdapter(): BaseQuickAdapter<*, *> {
        return MultiTypeAdapter(R.layout.item_cate_title, 13, ArrayList())
    }

    override fun setEmptyView(): View {
        return getEmpView()
    }

    override fun httpRequestData(page: Int) {
        // The page number is ignored; the same stored list, null included, is supplied on every
        // call.
        simpleRequestData(cateList, 0, 0)
    }

    fun setNotfData(cateList: List<CateBean>?) {
        this.cateList = cateList
        if (!cateList.isNullOrEmpty()) {
            // Sets the checked flag on the caller's bean object, so the flag stays on the list
            // that was passed in.
            cateList[0].isCheck = true
        }
        refresh()
    }

    private fun getEmpView(): View {
        val view = inflate(context, R.layout.xnull_empty_view, null)
        // A tap on the empty view is dispatched to this view with code 11.
        view.setOnClickListener(ClickDispatcher(this, 11))
        return view
    }
}
