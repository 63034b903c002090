/*
 * Marks only the tapped ZTitleItemBean of ZoneComRootFragment's menu checked, redraws the menu and
 * calls switchByUrl for it. root.items is indexed by the adapter's position, so both must list the
 * same items in the same order.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean

/**
 * Menu tap of ZoneComRootFragment: checks the item and shows its page.
 */
class ImageLoader(private val root: ZoneComRootFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        for (i in root.items.indices) {
            (root.items[i] as ZTitleItemBean).isCheck = i == position
        }
        root.adapter.notifyDataSetChanged()
        ZoneComRootFragment.switchByUrl(root, root.items[position] as ZTitleItemBean)
    }
}
