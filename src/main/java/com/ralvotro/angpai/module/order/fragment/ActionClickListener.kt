/*
 * Handles a debounced click in one of two modes chosen by actionType. With 0 the target is taken
 * as a VoucherImgActivity and its first chosen image is uploaded. With any other value the target
 * is taken as an OrderGroupFragment, and all of its order checkboxes are cleared.
 */
package com.ralvotro.angpai.module.order.fragment

import android.text.TextUtils
import android.view.View
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.common.OrderItem
import com.ralvotro.angpai.tools.SingleClickListener
import java.io.File
import toast.ToastUtils

class ActionClickListener(val target: Any, val actionType: Int) : SingleClickListener() {
    override fun onNoDoubleClick(view: View) {
        when (actionType) {
            0 -> {
                // The cast throws ClassCastException if target does not match actionType, so
                // callers must pair the two.
                val activity = target as VoucherImgActivity
                if (activity.imgs.isNullOrEmpty() || TextUtils.isEmpty(activity.imgs[0].imgPath)) {
                    ToastUtils.show("请选择图片")
                    return
                }
                val path = activity.imgs[0].imgPath
                activity.showLoadingView()
                // Only the first image is sent, and the 5 is passed to buildUpImgApi unchanged.
                CommonApi.buildUpImgApi(File(path), 5).submit(VoucherImageCallback(activity))
            }
            else -> {
                val fragment = target as OrderGroupFragment
                for (i in 0 until fragment.items.size) {
                    (fragment.items[i] as OrderItem).isCheck = false
                }
                // The counter is set directly to 0 because every row was just unchecked.
                fragment.numText.text = "0"
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
