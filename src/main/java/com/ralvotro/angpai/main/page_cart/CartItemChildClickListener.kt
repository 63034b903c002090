/*
 * Handles taps on child views of the fragment's cart rows, finding each row's CartGoods through
 * CartListTool.getCartItems at the tapped position. A select tap flips the goods' selection and
 * refreshes the select-all icon and the total price on the fragment. Add and cut taps change the
 * quantity on screen at once and leave the follow-up to a CountdownTask on the fragment's timer. A
 * tap on the number field opens NumInputPop with a CartNumberCallback. Other taps open goods
 * details, delete one goods, or confirm clearing invalid goods.
 */
package com.ralvotro.angpai.main.page_cart

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lornelio.xbase.dialog.DialogUI
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.cart_bean.BaseCartBean
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.cart_bean.ChoiceGoods
import com.ralvotro.angpai.dialog.NumInputPop
import com.ralvotro.angpai.module.goods.GoodsDetailActivity
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.views.SwipeLinearLayout
import java.util.TimerTask
import kotlin.jvm.internal.t_2

class CartItemChildClickListener(@JvmField val fragment: CartFragment) : BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Holds the last TimerTask scheduled for each CartGoods object, so a new tap can cancel the
     * one still waiting. In this class entries are replaced and never removed.
     */
    private val pendingTasks = HashMap<Any?, TimerTask>()

    /**
     * Cancelling a TimerTask that has already run has no effect, so a tap after the 800 ms window
     * just schedules a fresh task.
     */
    private fun scheduleUpdate(goods: CartGoods, task: TimerTask) {
        pendingTasks[goods]?.cancel()
        pendingTasks[goods] = task
        fragment.timer.schedule(task, 800L)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewId = view.id

        if (viewId == R.id.et_num_in) {
            val item = CartListTool.getCartItems()[position] as BaseCartBean
            val goods = item.baseBean as CartGoods
            // Goods whose isUpdateNumber is not 1 ignore quantity taps, here and for the add and
            // cut buttons.
            if (goods.isUpdateNumber != 1) return

            val currentNumber = goods.cartTempNumber
            val goodsId = goods.id
            val activity = fragment.context as Activity?
            val step = t_2.o(goods)
            NumInputPop.create(
                activity,
                currentNumber,
                step,
                CartNumberCallback(this, goods, goodsId, currentNumber, 0)
            ).show()

        } else {
            when (viewId) {
                R.id.check_0 -> {
                    val goods = (CartListTool.getCartItems()[position] as BaseCartBean).baseBean as CartGoods
                    // Any selection value other than 1 becomes 1, and 1 becomes 0.
                    goods.selection = if (goods.selection == 1) 0 else 1
                    fragment.listView.adapter.notifyDataSetChanged()
                    if (CartListTool.isAllSelected()) {
                        fragment.checkAllImage.setImageResource(R.drawable.icon_checkbox_regist_h)
                    } else {
                        fragment.checkAllImage.setImageResource(R.drawable.icon_checkbox_cart_un)
                    }
                    val price = CartListTool.calculatePrice()
                    fragment.priceText.text = PriceFormatter.format(price.price)
                    CartListTool.updateSelection(CartListTool.getCheckGoods())
                }
                R.id.iv_btn_add -> {
                    val goods = (CartListTool.getCartItems()[position] as BaseCartBean).baseBean as CartGoods
                    if (goods.isUpdateNumber != 1) return
                    val currentNumber = goods.cartTempNumber
                    // 计算调整后的数量
                    val priceInfo = t_2.k(goods, t_2.o(goods) + currentNumber)

                    // When t_2.k gives back the current amount, nothing changes and no task is
                    // scheduled. Example: with currentNumber 5 and t_2.o giving 1, t_2.k receives
                    // 6, and a result amount of 5 ends the tap here.
                    if (priceInfo.amount == goods.cartTempNumber) return

                    // Both number fields are set before notifyItemChanged, so the redrawn row
                    // already shows the new amount.
                    goods.cartTempNumber = priceInfo.amount
                    goods.cartNumber = priceInfo.amount

                    fragment.listView.adapter.notifyItemChanged(position)

                    // Each tap cancels the pending task of the same goods and schedules a new one
                    // 800 ms out, so quick repeated taps lead to a single CountdownTask run for the
                    // final amount.
                    // The add button passes 1 to CountdownTask and the cut button passes 0.
                    scheduleUpdate(goods, CountdownTask(this, goods, 1))
                }
                R.id.iv_btn_cut -> {
                    val goods = (CartListTool.getCartItems()[position] as BaseCartBean).baseBean as CartGoods
                    if (goods.isUpdateNumber != 1) return
                    val currentNumber = goods.cartTempNumber
                    // 计算调整后的数量
                    val priceInfo = t_2.k(goods, currentNumber - t_2.o(goods))

                    if (priceInfo.amount == goods.cartTempNumber) return

                    goods.cartTempNumber = priceInfo.amount
                    goods.cartNumber = priceInfo.amount

                    fragment.listView.adapter.notifyItemChanged(position)

                    scheduleUpdate(goods, CountdownTask(this, goods, 0))
                }
                R.id.ll_item -> {
                    val goods = (CartListTool.getCartItems()[position] as BaseCartBean).baseBean as CartGoods
                    GoodsDetailActivity.start(fragment.context, goods.cartGoodsId)
                }
                R.id.tv_delete -> {
                    // The swipe row at this position, when found, is switched to state 1 before
                    // its goods are deleted.
                    val swipeLayout = adapter.getViewByPosition(position, R.id.ll_swipe) as SwipeLinearLayout?
                    swipeLayout?.switchState(1)
                    // A null baseBean ends the tap without deleting anything.
                    val goodsToDelete = (CartListTool.getCartItems()[position] as BaseCartBean).baseBean as CartGoods? ?: return
                    val deleteList = ArrayList<ChoiceGoods>()
                    deleteList.add(ChoiceGoods(goodsToDelete))
                    CartListTool.deleteCartGoods(deleteList)
                }
                // Unlike the bottom-bar clear button in CartFragment, this button's confirm dialog
                // is answered by CartDialogClickListener.
                R.id.tv_btn_clear -> {
                    DialogUI.createHint(
                        fragment.activity,
                        "温馨提示",
                        "是否确定清除无效商品",
                        "取消",
                        "确定",
                        CartDialogClickListener()
                    )
                }
            }
        }
    }
}
