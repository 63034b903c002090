/*
 * First step of a voucher upload: takes the uploaded image URLs and hands the first one, or an
 * empty string when none came back, to VoucherImgActivity.uploadVoucher. On that path the loading
 * view stays visible until uploadVoucher's own reply. A failure or a non-200 reply hides it and
 * shows an error.
 */
package com.ralvotro.angpai.module.order.fragment

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import toast.ToastUtils

/**
 * 上传凭证图片
 */
class VoucherImageCallback(private val activity: VoucherImgActivity) :
    RequestBack<ResponseData<List<String>>>() {

    override fun onFailed(err: ERR?) {
        ToastUtils.showError(err)
        activity.hideLoadingView()
    }

    override fun onStart() {
    }


    override fun onSuccess(t: ResponseData<List<String>>?) {
        // A null reply throws here.
        if (t!!.code == 200){
            if (t.content.isNullOrEmpty().not()){
                VoucherImgActivity.uploadVoucher(activity,t.content[0],activity.orderId)
            }else{
                VoucherImgActivity.uploadVoucher(activity,"",activity.orderId)
            }

        }else{
            activity.hideLoadingView()
            ToastUtils.show(t.message)
        }

    }
}
