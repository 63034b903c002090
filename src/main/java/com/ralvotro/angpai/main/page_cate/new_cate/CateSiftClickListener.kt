/*
 * Click handler for the top bar of CateRightFragment. When the fragment has subcategories, it
 * opens an NCateSiftPop over the child list, anchored to the right list layout, and sends view
 * changes to a DhbListener built on this handler.
 */
package com.ralvotro.angpai.main.page_cate.new_cate

import android.view.View
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.main.page_cate.new_cate.pop.NCateSiftPop
import com.ralvotro.angpai.tools.SingleClickListener

/**
 * 展开类
 */
class CateSiftClickListener(val fragment: CateRightFragment) : SingleClickListener() {
    override fun onNoDoubleClick(view: View) {
        // Nothing opens when there are no subcategories.
        if (fragment.childList.isNullOrEmpty()) {
            return
        }
        val siftPop: BaseXPopup =
            NCateSiftPop(fragment.context, true, 3, arrayOf<Any?>(fragment.childList))
        siftPop.setOnViewChangeListener(DhbListener(this))
        siftPop.show(fragment.rightListLayout)
    }
}
