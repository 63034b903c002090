package minn.callbacks

import android.view.View
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.main.page_min.min_new.view.MinnOrderView

/**
 * The unpaid order's countdown ran out: the order is cancelled, so its block hides.
 */
class OrderViewListener(val orderView: MinnOrderView) : OnAppListener.OnViewChangeListener {

    override fun onCallback(action: Int, vararg args: Any?) {
        orderView.orderLayout.visibility = View.GONE
    }
}
