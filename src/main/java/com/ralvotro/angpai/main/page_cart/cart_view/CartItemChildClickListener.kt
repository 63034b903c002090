/*
 * Handles taps on the child views of a goods row in one cart group: toggling its selection,
 * stepping its quantity down or up, and opening a number popup. Every branch finds the CartGoods
 * the same way: the entry at cartView.index in CartListTool's shared cart list, then its CartItem
 * list at the tapped position. A quantity step changes cartTempNumber and redraws the row at once,
 * then schedules a CartZhmzCloseTask on cartView.timer. itemTasks keeps one pending task per goods
 * object, so only the latest tap on that goods runs.
 */
package com.ralvotro.angpai.main.page_cart.cart_view

import android.app.Activity
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.cart_bean.BaseCartBean
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.cart_bean.CartItem
import com.ralvotro.angpai.dialog.NumInputPop
import com.ralvotro.angpai.main.page_cart.CartListTool
import com.ralvotro.angpai.main.page_cart.CartNumberCallback

import java.util.IdentityHashMap
import java.util.TimerTask

import kotlin.jvm.internal.t_2

class CartItemChildClickListener(val cartView: CartListZhView) : BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Keyed by object identity, so two goods that compare equal still get separate tasks. Each
     * value is the most recent task scheduled for that goods.
     */
    private val itemTasks = IdentityHashMap<CartGoods, TimerTask>()

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (v.id) {
            R.id.check_0 -> { //选中状态
                val cartBean: BaseCartBean? = CartListTool.getCartItems().get(cartView.index) as BaseCartBean?
                val zhHead = cartBean!!.baseBean as CartItem?
                val items = zhHead!!.list[position] as CartGoods
                // Any selection value other than 1 becomes 1, so an unset value counts as
                // unselected. For example, 1 becomes 0, and 0 or 2 become 1.
                items.selection = if (items.selection == 1) 0 else 1
                // The selection state is recomputed from the full set of checked goods, not only
                // from this row.
                CartListTool.updateSelection(CartListTool.getCheckGoods())
            }

            R.id.iv_btn_cut//数量减
            -> {
                val cartBean: BaseCartBean? = CartListTool.getCartItems().get(cartView.index) as BaseCartBean?
                val zhHead = cartBean!!.baseBean as CartItem?
                val items = zhHead!!.list[position] as CartGoods
                // Goods whose isUpdateNumber is not 1 ignore quantity taps. The adapter draws the
                // greyed cut and add icons for the same case.
                if (items.isUpdateNumber != 1) return
                // The requested amount is the current temporary number minus the step that t_2.o
                // gives for this goods. t_2.k's amount field is then taken as the new quantity.
                val checkCartNumberBean =
                    t_2.k(items, items.cartTempNumber - t_2.o(items))
                // If the amount does not change, the method returns before redrawing or
                // scheduling. A tap that changes nothing therefore leaves the pending task and its
                // 800 ms delay as they are.
                if (checkCartNumberBean.amount == items.cartTempNumber) return
                items.cartTempNumber = checkCartNumberBean.amount
                // The row updates at once, but the follow-up task is debounced. Each tap cancels
                // the pending task of the same goods item, so only the last tap on it within
                // 800 ms runs CartZhmzCloseTask, with 0 for cut and 1 for add.
                cartView.goodsAdapter.notifyItemChanged(position)
                //延迟800毫秒后执行
                val task = CartZhmzCloseTask(this, items, 0)
                // put returns the task it replaces, or null; cancel runs only when there was one.
                // Cancelling a task that has already run returns false and has no effect.
                itemTasks.put(items, task)?.cancel()
                // java.util.Timer runs the task on its own background thread, not on the main
                // thread.
                cartView.timer.schedule(task, 800)
            }

            R.id.iv_btn_add//数量加
            -> {
                val cartBean: BaseCartBean? = CartListTool.getCartItems().get(cartView.index) as BaseCartBean?
                val zhHead = cartBean!!.baseBean as CartItem?
                val items = zhHead!!.list[position] as CartGoods
                // Same rule as the cut branch: quantity can only change when isUpdateNumber is 1.
                if (items.isUpdateNumber != 1) return
                val checkCartNumberBean =
                    t_2.k(items, items.cartTempNumber + t_2.o(items))
                // Same as the cut branch: an unchanged amount leaves the row and any pending task
                // alone.
                if (checkCartNumberBean.amount == items.cartTempNumber) return
                items.cartTempNumber = checkCartNumberBean.amount
                cartView.goodsAdapter.notifyItemChanged(position)
                // 刷新及添加数量
                val task = CartZhmzCloseTask(this, items, 1)
                itemTasks.put(items, task)?.cancel()
                cartView.timer.schedule(task, 800)
            }

            R.id.et_num_in//弹出数量输入框
            -> {
                val cartBean: BaseCartBean? = CartListTool.getCartItems().get(cartView.index) as BaseCartBean?
                val zhHead = cartBean!!.baseBean as CartItem?
                val items = zhHead!!.list[position] as CartGoods
                if (items.isUpdateNumber != 1) return
                // The current quantity is passed as a Double twice: once to the popup as its
                // starting value, and once to CartNumberCallback together with the goods id and
                // the flag 1.
                val cartTempNumber = items.cartTempNumber.toDouble()
                val id = items.id
                // cartView's context must be an Activity; the cast throws otherwise.
                NumInputPop.create(
                    cartView.context as Activity,
                    cartTempNumber, t_2.o(items),
                    CartNumberCallback(this, items, id, cartTempNumber, 1)
                ).show()
            }

        }
    }
}
