package com.ralvotro.angpai.main.page_home.zone_all

import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean

/**
 * Any other zone on its own screen (ZoneApartActivity): its menu and the goods of the chosen tag.
 */
class DefaultZoneFragment : ZoneGoodsFragment() {
    companion object {
        @JvmStatic
        fun newInstance(bean: ZoneTitleBean?): DefaultZoneFragment {
            val fragment = DefaultZoneFragment()
            fragment.arguments = zoneArgs(bean)
            return fragment
        }
    }
}
