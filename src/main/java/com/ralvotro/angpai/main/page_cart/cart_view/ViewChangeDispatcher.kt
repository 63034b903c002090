/*
 * Routes one OnViewChangeListener callback to different targets, chosen by a type fixed at
 * construction. Types 0 and 1 update cart combo views, 2 switches a live-page tab, 3 and 4 restart
 * payment status polling, 5 fills a bank card's valid date, 6 forwards to another listener, and
 * any other type confirms a JsResult. target is cast according to type, so a mismatched pair
 * throws ClassCastException. For types 0 and 1, a returned CartZhmzBean replaces the old bean in
 * CartListTool's shared list and on the view, then the view is redrawn and its enclosing
 * CartListView refreshed.
 */
package com.ralvotro.angpai.main.page_cart.cart_view

import android.view.View
import android.webkit.JsResult

import com.apkfuns.logutils.LogUtils
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.bean.cart_bean.CartZhmzBean
import com.ralvotro.angpai.main.page_cart.CartListTool
import com.ralvotro.angpai.main.page_cart.CartListView
import com.ralvotro.angpai.main.page_home.live_2026.Live06PlayActivity
import com.ralvotro.angpai.module.pay_new.CashRegisterPayClickListener
import com.ralvotro.angpai.module.pay_new.CashRegisterPayHttpListener
import com.ralvotro.angpai.module.pay_new.pop.AddBankCardPop
import com.ralvotro.angpai.bean.cart_bean.BaseCartBean
import kotlin.jvm.internal.g_2

class ViewChangeDispatcher(private val target: Any?, private val type: Int) :
    OnAppListener.OnViewChangeListener {
    override fun onCallback(status: Int, args: Array<Any?>?) {
        when (type) {
            0 -> {
                val listener = target as CartZhmzJtiClickListener
                val view = listener.zhmzJtiView
                // Only status 1 with a CartZhmzBean as the first argument does anything; every
                // other callback is ignored.
                if ((status == 1 && args != null && args.isNotEmpty() && args[0] is CartZhmzBean)) {
                    val zhmzBean = args[0] as CartZhmzBean?
                    val items = CartListTool.getCartItems()
                    // The list is changed only when g_2.B is false for it. The view's bean is
                    // updated inside the same condition.
                    if (!g_2.B(items)) {
                        for (item1 in items as ArrayList<BaseCartBean>) {
                            // Matching is by identity, so only the entry holding the exact object
                            // the view shows is replaced. The loop stops at the first match.
                            if (item1.baseBean === view.bean) {
                                item1.baseBean = zhmzBean
                                break
                            }
                        }
                        // Keeping view.bean in step lets a later callback match the new object in
                        // the list.
                        view.bean = zhmzBean
                    }
                    // Errors from redrawing or refreshing are logged and dropped. By then the list
                    // and the view's bean already hold the new data.
                    try {
                        view.setData(zhmzBean)
                        // 向上查找所在的购物车列表并刷新
                        var parent = view.parent as View?
                        while (parent !is CartListView?) {
                            parent = if (parent?.parent is View) {
                                parent?.parent as View?
                            } else {
                                break
                            }
                        }
                        if (parent is CartListView) {
                            parent.refreshView()
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }

                }
            }

            // Same flow as type 0, for the view held by a CartZhmzClickListener.
            1 -> {
                val listener = target as CartZhmzClickListener
                val cartZhmzView = listener.zhmzView
                if ((status == 1 && args != null && args.isNotEmpty() && args[0] is CartZhmzBean)) {
                    val zhmzBean = args[0] as CartZhmzBean?
                    val items = CartListTool.getCartItems()
                    if (!g_2.B(items)) {
                        for (item1 in items as ArrayList<BaseCartBean>) {
                            if (item1.baseBean === cartZhmzView.bean) {
                                item1.baseBean = zhmzBean
                                break
                            }
                        }
                        cartZhmzView.bean = zhmzBean
                    }
                    try {
                        cartZhmzView.setData(zhmzBean)
                        // The walk ends under the same conditions as in type 0; only a
                        // CartListView found on the way gets refreshed.
                        var parent = cartZhmzView.parent as View?
                        while (parent !is CartListView?) {
                            parent = if (parent?.parent is View) {
                                parent?.parent as View?
                            } else {
                                break
                            }
                        }
                        if (parent is CartListView) {
                            parent.refreshView()
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }

                }
            }

            2 -> {
                val activity = target as Live06PlayActivity
                // Only status 100 switches the tab, using the first argument as a String; a null
                // args array throws here.
                if (status == 100) {
                    activity.showTab(args!![0] as String?)
                }
            }

            3 -> {
                val ac = (target as CashRegisterPayClickListener).activity
                // Status and args are ignored. Polling is switched on and the retry count reset to
                // zero before the query is sent.
                ac.paymentPolling = true
                ac.retryCount = 0
                ac.queryPayStatus()
            }
            4 -> {
                val ac = (target as CashRegisterPayHttpListener).activity
                ac.paymentPolling = true
                // Same restart as type 3, reached through the HTTP listener's activity.
                ac.retryCount = 0
                ac.queryPayStatus()
            }
            5 -> {
                val pop = target as AddBankCardPop
                if (status == 100) {
                    // The date is the second argument, not the first, so args needs at least two
                    // entries and the second must be non-null.
                    val validDate = args!![1]!!.toString()
                    pop.validDateText.setText(validDate)
                }
            }

            6 -> {
                val l = target as OnAppListener.OnViewChangeListener?
                l?.onCallback(100, args!![0] as Double)
            }
            else -> {
                // Any other type treats target as a WebView JsResult and confirms it, whatever the
                // status.
                val result = target as JsResult
                result.confirm()
            }

        }
    }

}
