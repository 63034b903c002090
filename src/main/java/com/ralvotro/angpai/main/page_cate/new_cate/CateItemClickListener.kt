package com.ralvotro.angpai.main.page_cate.new_cate

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.bean.common.NewCateBean

/**
 * A tap on the left category list selects that category and lists its goods.
 */
class CateItemClickListener(val fragment: CateRightFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = fragment.cateList ?: return
        for (bean in list) bean.isClick = false
        val bean: NewCateBean = list[position]
        bean.isClick = true
        adapter.notifyDataSetChanged()
        fragment.bindCate(bean)
    }
}
