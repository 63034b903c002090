/*
 * Applies a number confirmed in the input popup to one cart goods. t_2.k turns the entered value
 * into an amount. The goods changes only when it still has the id captured at creation and that
 * amount differs from originalNumber. Mode 0 also recomputes and shows the fragment's total price;
 * other modes set only the temp number before updateGoodsNum.
 */
package com.ralvotro.angpai.main.page_cart

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.dialog.OnNumberConfirmListener
import com.ralvotro.angpai.main.page_cart.cart_view.CartItemChildClickListener as CartViewChildClickListener
import com.ralvotro.angpai.tools.PriceFormatter
import kotlin.jvm.internal.t_2

class CartNumberCallback(
    val listener: BaseQuickAdapter.OnItemChildClickListener,
    val goods: CartGoods,
    val goodsId: Int,
    val originalNumber: Double,
    val mode: Int
) : OnNumberConfirmListener {

    override fun onNumberConfirmed(value: Double) {
        when (mode) {
            0 -> {
                val fragmentListener = listener as CartItemChildClickListener
                val context = fragmentListener.fragment.context
                val priceInfo = t_2.k(goods, value)
                // The update runs only while goods.getId() still equals the goodsId captured when
                // the popup opened.
                if (goods.getId() == goodsId) {
                    val newAmount = priceInfo.amount
                    // Example: originalNumber 3 with a resulting amount of 3 leaves the goods and
                    // the price unchanged.
                    if (newAmount != originalNumber) {
                        goods.setCartTempNumber(newAmount)
                        goods.setCartNumber(priceInfo.amount)
                        val price = CartListTool.calculatePrice()
                        val fragment = fragmentListener.fragment
                        fragment.priceText.text = PriceFormatter.format(price.price)
                        CartListTool.updateGoodsNum(goods)
                    }
                }
            }
            else -> {
                val viewListener = listener as CartViewChildClickListener
                val context = viewListener.cartView.context
                val priceInfo = t_2.k(goods, value)
                if (goods.getId() == goodsId) {
                    val newAmount = priceInfo.amount
                    // In this mode cartNumber is left as it was; only cartTempNumber changes
                    // before the update call.
                    if (newAmount != originalNumber) {
                        goods.setCartTempNumber(newAmount)
                        CartListTool.updateGoodsNum(goods)
                    }
                }
            }
        }
    }
}
