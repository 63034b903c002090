/*
 * One click handler serves both live popups, with the branch chosen by which: 0 confirms the
 * add-to-cart, 1 closes, and 2 and 3 serve the minus and add buttons, all on a Live06GoodsAddPop,
 * while any other value dismisses a LivePrizePop. The cast inside each branch throws
 * ClassCastException when a handler is built with a which that does not match its popup type. The
 * confirm branch validates the count, sends the cart request and updates the popup's loading state
 * from the callbacks.
 */
package com.ralvotro.angpai.main.page_home.live_2026.pop

import android.view.View

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class
import com.ralvotro.angpai.tools.ShopUtils
import toast.ToastUtils

import kotlin.jvm.internal.t_2

class PopClickListener(val popup: BaseXPopup,val  which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which){
            0->{
                val pop = popup as Live06GoodsAddPop
                // A popup without goods ignores the click.
                val goods = pop.goods?:return
                // When checkCount returns false it has already written the corrected amount into
                // the input, so the user sees it and must confirm again.
                if (!pop.checkCount())return
                goods.setMnum(pop.count)
                // The button is disabled only when a loading view exists, which blocks repeated
                // requests while one is pending.
                pop.loadingView?.let {
                    it.visibility = View.VISIBLE
                    pop.confirmButton.isEnabled=false
                }
                // The amount sent is the count just stored in goods, formatted with trimNumber.
                CommonApi.getliveaddCart(goods.getId(),Live06Class.getInstance().videoInfo.id,goods.getQuantity(),goods.getGoods_id(),ShopUtils.trimNumber( goods.getMnum())).submit(object :
                   RequestBack<ResponseData<Boolean>>(){
                    // Restores the button and loading state before showing the failure message.
                    override fun onFailed(err: ERR?) {
                        pop.loadingView?.let {
                            it.visibility = View.GONE
                            pop.confirmButton.isEnabled=true
                        }
                        ToastUtils.show("抢购失败")
                    }

                    override fun onSuccess(t: ResponseData<Boolean>) {
                        pop.loadingView?.let {
                            it.visibility = View.GONE
                            pop.confirmButton.isEnabled=true
                        }
                        // A non-200 code, or content that is not true, shows the server message
                        // and keeps the popup open; only content true marks the goods with cart
                        // status 1, calls the listener with 100 and hides the popup.
                        if (t.code!=200){
                            ToastUtils.show(t.message)
                        }else if (t.getContent() == true){
                            goods.setCartBasketStatus(1)
                            pop.getListener()?.onCallback(100)
                            ToastUtils.show("抢购成功")
                            pop.hide()
                        }else{
                            ToastUtils.show(t.message)
                        }

                    }

                    override fun onStart() {
                    }

                })

            }
            1->{
                (popup as Live06GoodsAddPop).dismiss()
            }
            2->{
                val pop = popup as Live06GoodsAddPop
                // Passes the possibly null goods and the current count to t_2.j and writes the
                // returned amount through setCount, so the input and count stay in step.
                pop.setCount(t_2.j(pop.goods, pop.count).amount)
            }
            3->{
                val pop = popup as Live06GoodsAddPop
                // Same as the minus branch, but the new amount comes from t_2.i.
                pop.setCount(t_2.i(pop.goods, pop.count).amount)
            }
            else->{
                (popup as LivePrizePop).dismiss()
            }
        }
    }
}
