/*
 * Handles the reply to an add-to-cart request from a GDelAddShopView and holds the quantity that
 * was requested. Both outcomes first hide the view's loading state. Only a reply with code 200
 * counts as success: it toasts, raises the cart-count event, writes the quantity into the view's
 * post bean and goods detail, refreshes the quantity field and reports code 100 to the view's
 * listener.
 */
package com.ralvotro.angpai.module.goods.view

import toast.ToastUtils
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.bean.base.ResponseData

class AddShopRequestCallback (
    private val addShopView:GDelAddShopView,
    private val buyNum:Double
): RequestBack<ResponseData<String>>(){

    override fun onStart() {
    }

    override fun onFailed(err: ERR) {
        addShopView.hideViewLoading()
        ToastUtils.showToast("加入购物车失败")
    }

    override fun onSuccess(data: ResponseData<String>) {
        addShopView.hideViewLoading()
        if(data.code==200){
            CmToast.showLong(addShopView.context, "添加成功")
            MyEvent.sendEvent(EventCode.GET_CARTNUM)

            // The quantity is stored before the field is refreshed, so the edit text shows buyNum
            // through postBean.
            addShopView.postBean.mnum = buyNum
            addShopView.shopAddBean.goodsDetail.mnum = buyNum
            addShopView.numEdit.setText(addShopView.postBean.stringNum)
            addShopView.listener.onCallback(100, addShopView.shopAddBean.goodsDetail, addShopView.postBean)

        }else{
            // Replies with any code other than 200 show the server's message instead.
            ToastUtils.showToast(data.message)
        }

    }
}
