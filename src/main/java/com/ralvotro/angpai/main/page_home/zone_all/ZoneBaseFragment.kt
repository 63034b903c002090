/*
 * Gives each zone page its ZoneTitleBean. zoneArgs stores it under a key and initCreate reads it
 * back from the arguments under the same key, so the two must change together.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import android.os.Bundle
import android.view.View
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean

/**
 * Base of the zone pages: each gets its zone under "ZoneTitleBean" (see zoneArgs).
 */
abstract class ZoneBaseFragment : BaseXFragment() {
    lateinit var zoneBean: ZoneTitleBean

    override fun initCreate(view: View) {
        super.initCreate(view)
        // A null bean or missing arguments give a new ZoneTitleBean, so zoneBean is set whenever
        // initCreate has run.
        zoneBean = arguments?.getSerializable("ZoneTitleBean") as ZoneTitleBean? ?: ZoneTitleBean()
    }

    companion object {
        @JvmStatic
        fun zoneArgs(bean: ZoneTitleBean?): Bundle {
            val args = Bundle()
            args.putSerializable("ZoneTitleBean", bean)
            return args
        }
    }
}
