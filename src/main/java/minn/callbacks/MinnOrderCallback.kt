/*
 * Fills a MinnOrderView from a response, acting only on key 1001 with a list of OrderItem in the
 * first argument. The first order supplies the price, the first goods picture, the payment row and
 * the cancel countdown. The first top entry's number shows the list size, so three orders give a
 * count of 3.
 */
package minn.callbacks

import android.view.View
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.bean.common.OrderItem
import com.ralvotro.angpai.bean.min_bean.MinTopBean
import com.ralvotro.angpai.main.page_min.min_new.view.MinnOrderView
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.ImageLoader
import kotlin.jvm.internal.g_2

class MinnOrderCallback(val orderView: MinnOrderView) : OnAppListener.OnHttpListener {

    override fun onCallback(key: Int, vararg any: Any?) {
        if (key != 1001) return
        val orderList = any[0] as List<OrderItem>?
        val view = orderView
        if (!g_2.B(orderList)) {
            (view.topBeans[0] as MinTopBean).number = orderList!!.size
            view.orderLayout.visibility = View.VISIBLE
            view.currentOrder = orderList[0]
            // Payment method 3 hides the payment row, and any other value shows it.
            view.paymentView.visibility = if (view.currentOrder!!.paymentMethod == 3) View.GONE else View.VISIBLE
            view.priceView.text = PriceFormatter.formatPrice(view.currentOrder!!.payableAmount)
            if (view.currentOrder!!.goodsPictures.size > 0) ImageLoader.loadImageOrClearPlain(view.goodsImage, view.currentOrder!!.goodsPictures[0])
            view.timeView.setCountdown(view.countdownView, view.currentOrder!!.cancelTime)
            view.timeView.setOnViewChangeListener(OrderViewListener(view))
        } else {
            (view.topBeans[0] as MinTopBean).number = 0
            view.orderLayout.visibility = View.GONE
        }
        // Runs in both branches, so the top list picks up the new count, including 0.
        view.topAdapter.notifyDataSetChanged()
    }
}
