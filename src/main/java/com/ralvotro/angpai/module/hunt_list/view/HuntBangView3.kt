/*
 * Handles the type-3 goods reply for HuntBangView. On code 200 it rebuilds bangItems with one row
 * per non-empty section, each padded to 5 goods: group_purchase as item type 3 and flash as item
 * type 4. It then refreshes the adapter. Any other code shows the message and keeps the old rows,
 * and a failure does nothing.
 */
package com.ralvotro.angpai.module.hunt_list.view

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.hunt_bean.HuntBangBean
import com.ralvotro.angpai.bean.hunt_bean.HuntHttpBean
import toast.ToastUtils

class HuntBangView3(HuntBangView: HuntBangView) :
    RequestBack<ResponseData<HuntHttpBean>>() {
    var bangView: HuntBangView = HuntBangView
    override fun onStart() {

    }

    override fun onSuccess(data: ResponseData<HuntHttpBean>) {
        if (data.code == 200) {
            // Cleared first so that rows from the previous tab do not remain.
            bangView.bangItems?.clear()
            val content = data.content
            if (!content.group_purchase.isNullOrEmpty()) {
                HuntBangView.padWithGoods(bangView, content.group_purchase)
                var titleTop = HuntBangBean()
                titleTop.itemType=3
                titleTop.goods=content.group_purchase
                bangView.bangItems?.add(titleTop)
            }
            if (!content.flash.isNullOrEmpty()) {
                HuntBangView.padWithGoods(bangView, content.flash)
                var miao = HuntBangBean()
                miao.itemType = 4
                miao.goods=content.flash
                bangView.bangItems?.add(miao)
            }
            // At most two rows are added, so this holds only when both sections came back, and
            // then every row gets isWitch set.
            if (bangView.bangItems.size>1){
                for ( i in 0 until bangView.bangItems.size){
                    bangView.bangItems.get(i).isWitch=true
                }
            }
            bangView.bangAdapter?.notifyDataSetChanged()
        } else {
            ToastUtils.show(data.message)
        }
    }

    override fun onFailed(err: ERR?) {

    }
}
