/*
 * Opens a destination for a tapped entry of the MinFragment menu grid by matching the item's
 * menuName against fixed labels. The item is looked up at the tapped position in
 * fragment.centerView.myAdapter, not in the adapter passed in. A name that matches no label does
 * nothing.
 */
package com.ralvotro.angpai.main.page_min.min

import android.view.View
import app.util2.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.bean.min_bean.MenuItem
import com.ralvotro.angpai.main.page_home.study_pay.StudyActivity
import com.ralvotro.angpai.main.page_min.demand.DemandListActivity
import com.ralvotro.angpai.main.page_min.information.InformationActivity
import com.ralvotro.angpai.main.page_min.invoice_manage.InvoiceEditActivity
import com.ralvotro.angpai.main.page_min.qual.QualActivity
import com.ralvotro.angpai.module.means.MeansActivity
import com.ralvotro.angpai.ui.activits.CommonListActivity
import com.ralvotro.angpai.web.CommonWebActivity
import kotlin.jvm.internal.g_2
import toast.ToastUtils

class MenuItemClickListener(val fragment: MinFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if that adapter's data holds a non-MenuItem at this position, and
        // position must be within its data list.
        val menuItem = fragment.centerView.myAdapter.data[position] as MenuItem
        when (menuItem.menuName) {

            "药学习" -> {
                a_2.s(fragment.context, StudyActivity::class.java)
            }
            "发票信息" -> {
                a_2.s(fragment.context, InvoiceEditActivity::class.java)
            }
            "商品资料" -> {
                a_2.s(fragment.context, InformationActivity::class.java)
            }
            "常购清单" -> {
                // CommonListActivity serves two entries: the second argument is 1 here for 常购清单
                // and 2 below for 我的收藏, both with true.
                CommonListActivity.start(fragment.context, 1, true)
            }
            "我的收藏" -> {
                CommonListActivity.start(fragment.context, 2, true)
            }
            "我的求购" -> {
                a_2.s(fragment.context, DemandListActivity::class.java)
            }
            "我的资产" -> {
                MeansActivity.start(fragment.context, 0)
            }
            "我的资质" -> {
                // While the g_2.B check on the user's licence passes, QualActivity is not opened
                // and a wait toast is shown. The licence is read from AppUtils.getUserBean() again
                // for the start call.
                if (g_2.B(AppUtils.getUserBean().licence)) {
                    ToastUtils.show("数据加载中,请稍后")
                    return
                }
                QualActivity.start(fragment.context, AppUtils.getUserBean().licence)
            }
            "积分订单" -> {
                CommonWebActivity.launchWithTitle(fragment.context, "积分订单", "https://appweb.shop.example/#/PointsOrder")
            }

        }
    }
}
