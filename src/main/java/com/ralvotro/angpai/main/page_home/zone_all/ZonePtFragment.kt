/*
 * Adds one request to the group page's initData: the session times, filtered by the keyword of
 * queryBean.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean

/**
 * The group-buy zone page: loads the sessions (groupPurchase/listActivityNew) into the tabs.
 */
class ZonePtFragment : GroupZoneFragment() {
    override fun initData() {
        super.initData()
        // A null queryBean or keyword sends an empty keyword rather than null.
        CommonApi.buildgroupPurchaseTime(queryBean?.keyword ?: "").submit(ZonePtFragment3(this))
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: ZoneTitleBean?): ZonePtFragment {
            val fragment = ZonePtFragment()
            fragment.arguments = zoneArgs(bean)
            return fragment
        }
    }
}
