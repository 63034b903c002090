/*
 * Finishes a voucher upload in two steps. When the image upload succeeds, its returned list of
 * paths is sent with the activity's orderId and current remark text to uploadPayImg. A 200 code
 * shows a toast and closes the activity. Any other code or a failure shows a message and leaves
 * the screen open. The loading view is hidden on every ending path.
 */
package com.ralvotro.angpai.module.order.up_von

import android.content.Context
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.base.ResponseData
import toast.ToastUtils

class VoucherUploadCallback(private val activity: UpVoncherActivity, context: Context) :
    StringCallBack<HttpRoot<List<String>>>(context) {

    /**
     * Runs the base error handling first, then hides the loading view so the screen is usable
     * again.
     */
    override fun onError(response: Response<HttpRoot<List<String>>>) {
        super.onError(response)
        activity.hideLoadingView()
    }

    override fun onSuccessPerfect(response: Response<HttpRoot<List<String>>>) {
        val paths = response.body().content
        val orderId = activity.orderId
        // The remark is read now, so text edited while the images were uploading is included.
        val remarks=activity.remarkEdit.text.toString()
        // orderId!! throws if the activity was opened without an "orderId" extra.
        CommonApi.uploadPayImg(paths, orderId!!,remarks).submit(object : RequestBack<ResponseData<String>>() {
            override fun onStart() {
            }

            override fun onSuccess(data: ResponseData<String>) {
                activity.hideLoadingView()
                if (data.code == 200) {
                    ToastUtils.show("上传成功")
                    activity.finish()
                } else {
                    ToastUtils.show(data.message)
                }
            }

            override fun onFailed(err: ERR) {
                ToastUtils.showError(err)
                activity.hideLoadingView()
            }
        })
    }
}
