/*
 * Handles taps on the child views of the InvoiceEditActivity image list. The add button requests
 * storage-read permission and passes the result to a GoodsTuijItemClickListener. The clear button
 * resets the list. The image area opens an ImageFdPop preview of the first entry.
 */
package com.ralvotro.angpai.main.page_min.invoice_manage

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.PermissionTools
import com.ralvotro.angpai.bean.min_bean.XImgsBean
import com.ralvotro.angpai.module.goods.pop.ImageFdPop
import kotlin.jvm.internal.g_2

class InvoiceEditChildClickListener(val activity: InvoiceEditActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.re_prop_add -> {//选择图片
                PermissionTools.request(activity, arrayOf("android.permission.READ_EXTERNAL_STORAGE"), GoodsTuijItemClickListener(activity))
            }
            R.id.re_prop_clear -> {//清除选中
                activity.imageList.clear()
                // After clearing, one XImgsBean(true) is put back so that index 0 still exists.
                // The preview below and InvoiceSubmitClickListener both read only imageList[0].
                activity.imageList.add(XImgsBean(true))
                activity.imageAdapter.notifyDataSetChanged()
            }
            R.id.re_prop_img_lyout -> {//图片预览
                if (!g_2.B(activity.imageList) && !TextUtils.isEmpty(activity.imageList[0].imgPath)) {
                    ImageFdPop(activity, 2, arrayOf<Any>(activity.imageList[0].imgPath)).show()
                }
            }
        }
    }
}
