/*
 * Handles the menu response for ZoneTJGoodsFragment in the same way as the MZ menu callback. On
 * code 200 with items, it shows the menu, checks the first item and sets that item's url as
 * spwName before the goods list reloads. The loading view is hidden on both success and failure.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean
import kotlin.jvm.internal.g_2

class ZoneTJGoodsFragment3(private val zoneFragment: ZoneTJGoodsFragment) :RequestBack<ResponseData<List<ZTitleItemBean>>>(){

    override fun onFailed(err: ERR?) {
        zoneFragment.hideLoadingView()
    }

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

                // The filter is assigned to listView.params before refreshLoading, so the first
                // load after this response uses the first menu item.
                zoneFragment.queryParams.spwName = zoneFragment.menuItems?.get(0)?.url
                zoneFragment.listView.params = zoneFragment.queryParams
                zoneFragment.listView.refreshLoading()
            }
        }
    }
}
