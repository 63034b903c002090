package com.ralvotro.angpai.module.hunt_list.view

import android.view.View
import com.lornelio.xbase.db.DbManger
import com.ralvotro.angpai.base.dao.dbtab.HuntKey
import com.ralvotro.angpai.base.xxbase.XXPopup
import com.ralvotro.angpai.tools.SingleClickListener

/**
 * Clicks of the search history: 0 clears it after a confirmation, 1 to 3 (collapse, expand, a
 * history chip) go to HuntFlexboxView.handleClick.
 */
class HuntFlexboxClickListener(private val view: HuntFlexboxView, private val type: Int) :
    SingleClickListener() {

    override fun onNoDoubleClick(v: View) {
        when (type) {
            0 -> XXPopup(view.context, "确定清空搜索历史?", View.OnClickListener {
                if (DbManger.getInstance().isCreate) {
                    DbManger.getInstance().deleteAll(HuntKey::class.java)
                }
                view.refreshHistory()
            }, null).show()
            else -> HuntFlexboxView.handleClick(view, v)
        }
    }
}
