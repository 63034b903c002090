/*
 * Handles the label menu response for ZoneGoodsFragment. On code 200 it shows the menu, checks the
 * first item and reloads the goods list filtered by that item's tag_id. A failure or a non-200
 * code only hides the loading view.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean
import kotlin.jvm.internal.g_2

class ZoneGoodsFragment3(private val zoneFragment: ZoneGoodsFragment) :RequestBack<ResponseData<List<ZTitleItemBean>>>(){
    override fun onStart() {

    }

    override fun onSuccess(data: ResponseData<List<ZTitleItemBean>>) {
        zoneFragment.hideLoadingView()

        val success = data.code == 200
        if (success){
            zoneFragment.menuItems = data.content
            if (!g_2.B(zoneFragment.menuItems)){
                zoneFragment.menuView.setData(zoneFragment.menuItems)
                zoneFragment.menuItems?.get(0)?.isCheck = true

                // A null tag_id on the first item is stored as 0. The params are assigned before
                // refreshLoading so that the reload reads the new label.
                zoneFragment.queryParams.customizedLabel = zoneFragment.menuItems?.get(0)?.tag_id ?: 0
                zoneFragment.listView.params = zoneFragment.queryParams
                zoneFragment.listView.refreshLoading()

            }
        }
    }

    override fun onFailed(err: ERR?) {
        zoneFragment.hideLoadingView()
    }
}
