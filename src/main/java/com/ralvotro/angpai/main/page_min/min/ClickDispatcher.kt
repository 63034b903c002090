/*
 * Routes one click to one of many screens, popups and views, chosen by the integer action fixed at
 * construction. Each branch casts target to the type its action expects, so pairing an action with
 * a target of another type throws ClassCastException only when the click happens. Branches hide a
 * popup, call a static search helper on a view, start a screen, or read state from the target to
 * return a result, reload or filter. Every action value without its own branch, negative ones
 * included, reaches the else branch, which expects a GuideActivity.
 */
package com.ralvotro.angpai.main.page_min.min

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.util2.AppUtils
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.common.HotWord
import com.ralvotro.angpai.main.MainActivity
import com.ralvotro.angpai.main.page_afront.pop.LevelPop
import com.ralvotro.angpai.main.page_afront.start.GuideActivity
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity
import com.ralvotro.angpai.main.page_home.zone_all.pop.XInputNumPop
import com.ralvotro.angpai.main.page_min.coupon_shop.pop.CoushopMsgPop
import com.ralvotro.angpai.main.page_min.recharge.RechargeActivity
import com.ralvotro.angpai.main.page_min.signIn.PopSign
import com.ralvotro.angpai.main.page_min.signIn.del.PopDelSign
import com.ralvotro.angpai.main.page_min.signIn.del.SignInDelView
import com.ralvotro.angpai.main.page_min.vip.VipRightActivity
import com.ralvotro.angpai.main_ywy.YwyActivity
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConGoumaiBangView
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConLangyaBangView
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConXiaoshouBangView
import com.ralvotro.angpai.main_ywy.page_console.console_del.ConsoleGmDelActivity
import com.ralvotro.angpai.main_ywy.page_console.console_del.ConsoleLYDelActivity
import com.ralvotro.angpai.main_ywy.page_console.console_del.ConsoleXLDelActivity
import com.ralvotro.angpai.main_ywy.page_contxt.choose.ChooseSearchView
import com.ralvotro.angpai.main_ywy.page_view.EdtYwySearchView
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserActivity
import com.ralvotro.angpai.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangSearchView
import com.ralvotro.angpai.main_ywy.page_ywymy.order_ywy.OrderSearchView
import com.ralvotro.angpai.main_ywy.page_ywymy.xiaoliang_ywy.view.XliangSearchView
import com.ralvotro.angpai.module.activits.SeckillActivity
import com.ralvotro.angpai.module.coupon.CouponDetailsActivity
import com.ralvotro.angpai.module.goods.fragment.GoodFragment
import com.ralvotro.angpai.module.goods.pop.ImageFdPop
import com.ralvotro.angpai.module.hunt_list.view.HuntHotView
import com.ralvotro.angpai.module.means.fragment.BalanceFragment
import com.ralvotro.angpai.module.order.OrderMangerActivity
import com.ralvotro.angpai.module.order.express.ExpressActivity
import com.ralvotro.angpai.module.pay_new.PayNewFinishActivity
import com.ralvotro.angpai.tools.item.pop.GoodsAddPop
import com.ralvotro.angpai.tools.item.pop.GoodsInputPop
import com.ralvotro.angpai.tools.SingleClickListener
import kotlin.jvm.internal.g_2
import toast.ToastUtils

// 按 action 分发各页面的点击事件，target 为对应的页面或控件
class ClickDispatcher(val target: Any, val action: Int) : SingleClickListener() {
    /**
     * SingleClickListener calls this instead of onClick, and one ClickDispatcher instance always
     * runs the same branch.
     */
    override fun onNoDoubleClick(v: View) {
        when (action) {
            0 -> OrderMangerActivity.start((target as MinFragment).context, 0)

            1 -> (target as PopSign).hide()
            2 -> (target as PopDelSign).hide()
            3 -> (target as SignInDelView).hide()
            // Jumps only when vipImageInfo is non-null, passing type 5 and its url to
            // AppUtils.jumpByType. Otherwise the click does nothing.
            4 -> (target as VipRightActivity).run {
                vipImageInfo?.let {
                    AppUtils.jumpByType(this, 5, it.url)
                }
            }

            5 -> ChooseSearchView.submitSearch(target as ChooseSearchView)
            // Returns the chosen user to the calling screen under the extra key "DakaUserBean"
            // with RESULT_OK and then closes. With no selection the click is ignored and the
            // screen stays open.
            6 -> (target as DakaUserActivity).run {
                selectedUser?.let {
                    val intent = Intent()
                    intent.putExtra("DakaUserBean", it)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            7 -> HuiyuanXliangSearchView.doSearch(target as HuiyuanXliangSearchView)
            8 -> OrderSearchView.search(target as OrderSearchView)
            9 -> XliangSearchView.search(target as XliangSearchView)
            // With a null banner nothing happens; otherwise AppUtils.jumpByBanner receives the
            // activity and the banner.
            10 -> (target as SeckillActivity).run {
                banner?.let { AppUtils.jumpByBanner(this, it) }
            }

            // Opens the goods list titled "普药" from the coupon details screen, with a fresh
            // GoodsWords whose columnType is 0.
            11 -> GoodsListActivity.start(
                target as CouponDetailsActivity,
                "普药",
                GoodsWords().apply { columnType = 0 })

            // Shows cert_images in an ImageFdPop when the g_2.B check fails, and otherwise toasts
            // that there are no images.
            12 -> (target as GoodFragment).run {
                if (!g_2.B(goodsDetail.cert_images))
                    ImageFdPop(
                        context,
                        2,
                        arrayOf<Any>(goodsDetail.cert_images)
                    ).show()
                else
                    ToastUtils.show("暂无图片")
            }

            // Reads a HotWord from the clicked view's tag, and any other tag, or none, is ignored.
            // The callback gets code 100, then 1 when the word's type is the string "1" and 0 for
            // any other type including null, then the keywords.
            13 -> (target as HuntHotView).run {
                (if (v.tag is HotWord) v.tag as HotWord else null)?.let {
                    listener.onCallback(
                        100,
                        if ("1" == it.type) {
                            1
                        } else {
                            0
                        },
                        it.keywords
                    )
                }
            }

            14 -> a_2.s((target as BalanceFragment).context, RechargeActivity::class.java)
            // Shows the loading view first, then reloads the express data.
            15 -> (target as ExpressActivity).run {
                showLoadingView()
                loadData()
            }

            // Salesmen go to YwyActivity with extra "type" set to 1, and everyone else goes home
            // through MainActivity.startHome. This activity is not finished here.
            16 -> (target as PayNewFinishActivity).run {
                if (AppUtils.isSalesman()) {
                    val intent =
                        Intent(this, YwyActivity::class.java)
                    intent.putExtra("type", 1)
                    startActivity(intent)
                } else {
                    MainActivity.startHome(this)
                }
            }

            17 -> (target as GoodsAddPop).hide()
            18 -> (target as GoodsInputPop).hide()
            19 -> a_2.s((target as ConGoumaiBangView).context, ConsoleGmDelActivity::class.java)
            20 -> a_2.s((target as ConLangyaBangView).context, ConsoleLYDelActivity::class.java)
            21 -> a_2.s((target as ConXiaoshouBangView).context, ConsoleXLDelActivity::class.java)
            22 -> (target as XInputNumPop).hide()
            // Actions 23 to 25 run the same date filter on three console detail screens. Both
            // dates must be non-empty, with the start date checked first. The dates are then
            // stored in searchBean, which is handed to listView, and the list reloads.
            // startTimeText, endTimeText, searchBean and listView must already be set, because
            // each !! throws on null.
            23 -> (target as ConsoleGmDelActivity).run {
                val startTime = startTimeText!!.text.toString()
                val endTime = endTimeText!!.text.toString()
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.show("请选择开始日期")
                    // This return leaves onNoDoubleClick itself, which works because run is
                    // inline, so the list is not refreshed.
                    return
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.show("请选择结束日期")
                    return
                }
                searchBean!!.start_time = startTime
                searchBean!!.end_time = endTime
                // The updated searchBean is assigned to listView before refreshLoading is called.
                listView!!.searchBean = searchBean
                listView!!.refreshLoading()
            }

            // Same steps as action 23, applied to ConsoleLYDelActivity.
            24 -> (target as ConsoleLYDelActivity).run {
                val startTime = startTimeText!!.text.toString()
                val endTime = endTimeText!!.text.toString()
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.show("请选择开始日期")
                    return
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.show("请选择结束日期")
                    return
                }
                searchBean!!.start_time = startTime
                searchBean!!.end_time = endTime
                listView!!.searchBean = searchBean
                listView!!.refreshLoading()
             }

            // Same steps as action 23, applied to ConsoleXLDelActivity.
            25 -> (target as ConsoleXLDelActivity).run {
                val startTime = startTimeText!!.text.toString()
                val endTime = endTimeText!!.text.toString()
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.show("请选择开始日期")
                    return
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.show("请选择结束日期")
                    return
                }
                searchBean!!.start_time = startTime
                searchBean!!.end_time = endTime
                listView!!.searchBean = searchBean
                listView!!.refreshLoading()
            }

            26 -> (target as CoushopMsgPop).hide()
            27 -> EdtYwySearchView.submitSearch(target as EdtYwySearchView)
            // Action 28 is the last explicit value, so any other value, such as 29 or -1, falls to
            // the else branch below and casts target to GuideActivity.
            28 -> (target as LevelPop).hide()
            else -> (target as GuideActivity).onBackPressed()
        }
    }
}
