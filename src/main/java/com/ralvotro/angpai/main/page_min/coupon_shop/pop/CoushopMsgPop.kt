/*
 * Shows a popup that lists numbered tips from the list passed as the first creation argument.
 * iniCreateData stores that list in message, and shows a toast and hides the popup when g_2.B
 * reports true for it. initView then binds the two views and builds the text from message. It must
 * therefore run after message has been set, or the built text is skipped and the popup hides. The
 * close icon is routed through ClickDispatcher with code 26.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop.pop

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.coupon.CouponShopMsg
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher

import kotlin.jvm.internal.g_2

import toast.ToastUtils

/**
 * 优惠券商家详情弹窗
 */
class CoushopMsgPop(context: Context, type: Int, response: Array<Any?>) : BaseXPopup(context, type, response) {
    lateinit var pop_csm_msg: TextView
    lateinit var pop_csm_clear: ImageView
    var message: List<*>? = null

    override fun iniCreateData(vararg datas: Any?) {
        super.iniCreateData(*datas)
        // A failed cast, or an empty datas array, is caught and leaves an empty list instead of
        // null.
        try {
            message = datas[0] as List<*>?
        } catch (e: Exception) {
            message = ArrayList<Any>()
        }

        if (g_2.B(message)) {
            ToastUtils.show("暂无说明")
            hide()
        }
    }

    override fun initListener() {
        super.initListener()
        pop_csm_clear.setOnClickListener(ClickDispatcher(this, 26))
    }

    override fun initView() {
        super.initView()
        pop_csm_msg = findViewById(R.id.pop_csm_msg)
        pop_csm_clear = findViewById(R.id.pop_csm_clear)

        try {
            var temp: String = ""
            // Each entry becomes "n、tips" on its own line, counting from 1: tips "A" and "B" give
            // "1、A\n2、B\n". A null message or an entry that is not a CouponShopMsg throws, and the
            // catch hides the popup.
            for (i in message!!.indices) {
                temp += (i + 1).toString() + "、" + (message!![i] as CouponShopMsg).tips + "\n"
            }
            pop_csm_msg.setText(temp)
        } catch (e: Exception) {
            hide()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_coushop_msg
    }
}
