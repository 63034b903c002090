package com.ralvotro.angpai.main.page_home.zone_all

import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean

/**
 * 满赠专区 on its own screen (ZoneApartActivity), the same page as the zone tab.
 */
class MzZoneFragment : ZoneMZGoodsFragment() {
    companion object {
        @JvmStatic
        fun newInstance(bean: ZoneTitleBean?): MzZoneFragment {
            val fragment = MzZoneFragment()
            fragment.arguments = zoneArgs(bean)
            return fragment
        }
    }
}
