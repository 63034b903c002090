/*
 * Routes taps on the tools menu to destinations by label. The tapped position is looked up in the
 * page's tools adapter data, cast to MenuItem, and its menuName picks one branch. Each branch does
 * one of four things: it opens an activity, launches a web page with or without a title, opens a
 * list, or calls AppUtils.jumpByType with type 5 and a path. A label that matches no branch does
 * nothing. The listener keeps only the page, so the data and the context are read at tap time.
 */
package com.ralvotro.angpai.main.page_min.min_new

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.bean.min_bean.MenuItem
import com.ralvotro.angpai.main.page_min.chongz_order.ChongzOrderActivity
import com.ralvotro.angpai.main.page_min.demand.DemandListActivity
import com.ralvotro.angpai.main.page_min.feed.NewFeedbackActivity
import com.ralvotro.angpai.main.page_min.qiye_img.QyDelActivity
import com.ralvotro.angpai.main.page_min.qual.QualActivity
import com.ralvotro.angpai.module.means.MeansActivity
import com.ralvotro.angpai.ui.activits.CommonListActivity
import com.ralvotro.angpai.web.CommonWebActivity
import app.util2.AppUtils
import kotlin.jvm.internal.g_2
import toast.ToastUtils

/**
 * Holds the owning page so each click reads that page's current tools adapter and context; the
 * init block copies the constructor argument into page.
 */
class ToolsMenuClickListener(obj: ToolsMenuPage) : BaseQuickAdapter.OnItemClickListener {
    val page: ToolsMenuPage

    init {
        page = obj
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Position i indexes the page's tools adapter data, not the adapter argument, and the cast
        // throws if that entry is not a MenuItem. Matching is by exact label text, so a renamed
        // menu entry falls through every branch. The jumpByType branches assert a non-null context
        // with !!, which throws when getContext() returns null; the other branches pass the
        // context as it is.
        when ((page.toolsView.getToolsAdapter().getData().get(i) as MenuItem).menuName) {
            "中奖记录" -> AppUtils.jumpByType(page.getContext()!!, 5, "/giftRecords")
            "企业资质" -> a_2.s(page.getContext(), QyDelActivity::class.java)
            "充值订单" -> a_2.s(page.getContext(), ChongzOrderActivity::class.java)
            "券包订单" -> AppUtils.jumpByType(page.getContext()!!, 5, "/couponPackageOrder")
            "售后订单" -> CommonWebActivity.launchWithUrl(
                page.getContext(),
                "https://appweb.shop.example/#/shorderList"
            )

            "帮助中心" -> CommonWebActivity.launchWithTitle(
                page.getContext(),
                "帮助中心",
                "https://appweb.shop.example/#/help"
            )

            "意见反馈" -> a_2.s(page.getContext(), NewFeedbackActivity::class.java)
            "我的求购" -> a_2.s(page.getContext(), DemandListActivity::class.java)
            "我的资产" -> MeansActivity.start(page.getContext(), 0)
            "我的资质" -> {
                // The 我的资质 entry needs the user's licence. While this check on it holds, a wait
                // toast is shown and return leaves onItemClick without opening QualActivity.
                if (g_2.B(AppUtils.getUserBean().licence)) {
                    ToastUtils.show("数据加载中,请稍后")
                    return
                }
                QualActivity.start(page.getContext(), AppUtils.getUserBean().licence)
            }

            "数据统计" -> CommonWebActivity.launchWithTitle(
                page.getContext(),
                "数据统计",
                "http://statistics.analytics.example/#/"
            )

            "直播奖品" -> AppUtils.jumpByType(page.getContext()!!, 5, "/liveGiftRecords")
            "积分商城" -> CommonWebActivity.launchWithUrl(
                page.getContext(),
                "https://appweb.shop.example/#/pointsMall"
            )

            "积分订单" -> CommonWebActivity.launchWithTitle(
                page.getContext(),
                "积分订单",
                "https://appweb.shop.example/#/PointsOrder"
            )

            "账期订单" -> CommonListActivity.start(
                page.getContext(),
                4,
                false
            )
        }
    }
}
