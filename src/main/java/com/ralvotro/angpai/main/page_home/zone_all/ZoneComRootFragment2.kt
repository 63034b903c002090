/*
 * Handles the sub-menu response for ZoneComRootFragment. It fills the menu adapter, picks the item
 * whose id matches the title's sonId, and switches the fragment to show that item. The loading
 * view is hidden on both success and failure.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import android.view.View
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean
import kotlin.jvm.internal.g_2

class ZoneComRootFragment2(private val zoneFragment: ZoneComRootFragment):RequestBack<ResponseData<List<ZTitleItemBean>>>(){
    override fun onStart() {

    }

    override fun onSuccess(data: ResponseData<List<ZTitleItemBean>>) {
        zoneFragment.hideLoadingView()
        val success = data.code == 200
        if (success){
            val items = data.content
            // When g_2.B reports true for the items, the method returns before the adapter is
            // touched, so the previous menu stays as it was.
            if(g_2.B(items))return

            zoneFragment.items = items as MutableList<Any>
            zoneFragment.adapter.setNewData(items)

            zoneFragment.menuRecycler.visibility = if (g_2.B(zoneFragment.items)) View.GONE else View.VISIBLE
            // index defaults to 0. When titleBean has a non-zero sonId, the first item with that
            // id is chosen instead. Example: with ids 5, 8 and 9 and a sonId of 8, index is 1; a
            // sonId of 7 matches nothing and index stays 0.
            var index = 0
            val titleBean = zoneFragment.titleBean
            if (titleBean != null && titleBean.sonId != 0) {
                for (i in zoneFragment.items.indices) {
                    if (items[i].id == titleBean.sonId) {
                        index = i;break
                    }
                }
            }

            // Only the chosen item stays checked, and switchByUrl receives that same item before
            // the adapter redraws.
            for (i in zoneFragment.items.indices) {
                items[i].isCheck = i == index
            }
            val bean = items[index]
            ZoneComRootFragment.switchByUrl(zoneFragment, bean)
            zoneFragment.adapter.notifyDataSetChanged()

        }

    }

    override fun onFailed(err: ERR?) {
        zoneFragment.hideLoadingView()
    }
}
