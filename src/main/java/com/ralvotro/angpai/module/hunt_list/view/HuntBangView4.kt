/*
 * Handles the plain goods-list reply for HuntBangView. On code 200 it replaces bangItems with a
 * single row holding the goods padded to 5, or leaves it empty when the list is empty, and then
 * refreshes the adapter. Any other code shows the message, and a failure does nothing.
 */
package com.ralvotro.angpai.module.hunt_list.view

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.hunt_bean.HuntBangBean
import toast.ToastUtils

class HuntBangView4(HuntBangView: HuntBangView) :
    RequestBack<ResponseData<MutableList<Goods>>>() {
    var bangView: HuntBangView = HuntBangView

    override fun onStart() {
    }

    override fun onSuccess(data: ResponseData<MutableList<Goods>>) {
        if (data.code == 200) {
            bangView.bangItems?.clear()
            if (!data.content.isNullOrEmpty()) {
                HuntBangView.padWithGoods(bangView, data.content)
                var titleTop = HuntBangBean()
                // The row type follows the view's current type value.
                titleTop.itemType=bangView.type
                titleTop.goods=data.content
                bangView.bangItems?.add(titleTop)
            }
            bangView.bangAdapter?.notifyDataSetChanged()
        } else {
            ToastUtils.show(data.message)
        }
    }

    override fun onFailed(err: ERR?) {
    }

}
