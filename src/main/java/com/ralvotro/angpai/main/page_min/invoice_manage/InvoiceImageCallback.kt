/*
 * Upload listener for the invoice certificate: on code 1001 the first returned address becomes the
 * grid's only entry, which drops the add slot; on code 1002 the loading view is hidden.
 */
package com.ralvotro.angpai.main.page_min.invoice_manage

import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.bean.min_bean.XImgsBean

/**
 * The certificate picture's upload: its address replaces the picture slot.
 */
class InvoiceImageCallback(val activity: InvoiceEditActivity, val path: String) : OnAppListener.OnHttpListener {
    override fun onCallback(action: Int, vararg args: Any?) {
        when (action) {
            1001 -> {
                // A null or empty list leaves the grid as it was.
                val urls = args[0] as List<*>?
                if (!urls.isNullOrEmpty()) {
                    activity.imageList.clear()
                    activity.imageList.add(XImgsBean(urls[0] as String))
                    activity.imageAdapter.notifyDataSetChanged()
                }
            }
            1002 -> activity.hideLoadingView()
        }
    }
}
