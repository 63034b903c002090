/*
 * Shows the subcategory picked in the popup in the fragment's top bar, then reloads the right-hand
 * list with a filter made of its id and name.
 */
package com.ralvotro.angpai.main.page_cate.new_cate

import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.common.NewCateBean

/**
 * The subcategory picked in NCateSiftPop: shown in the top bar, its goods listed.
 */
class DhbListener(val click: CateSiftClickListener) : OnAppListener.OnViewChangeListener {
    override fun onCallback(action: Int, vararg args: Any?) {
        // The first argument must be a NewCateBean, or the cast throws ClassCastException.
        val bean = args[0] as NewCateBean
        val fragment = click.fragment
        fragment.topText.text = bean.name
        val words = GoodsWords()
        words.newCategoryLabelId = bean.id
        words.cateName = bean.name
        fragment.rightList.setData(words)
    }
}
