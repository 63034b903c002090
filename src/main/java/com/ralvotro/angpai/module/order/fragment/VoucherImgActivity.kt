/*
 * Screen for attaching a transfer voucher image to an order. initCreate reads the "Url" and
 * "orderid" extras, seeds a single image slot and builds the adapter, which initView and
 * initListener then use. Taps on the OK button and on image children are handled by
 * ActionClickListener and ImageChildClickListener. uploadVoucher sends one image string with the
 * order id through CommonApi.transferAccount and closes the screen on a 200 reply.
 */
package com.ralvotro.angpai.module.order.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.mod_bean.UpImgsBean
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter
import toast.ToastUtils

class VoucherImgActivity : BaseXActivity() {
    /**
     * Starts as an empty string, but becomes null when the "orderid" extra is missing.
     * uploadVoucher's force-unwrap would then throw.
     */
    var orderId:String? =""
    lateinit var imgList: RecyclerView
    lateinit var okButton: TextView
    lateinit var imgAdapter: DakaClientAdapter
    lateinit var imgs: ArrayList<UpImgsBean>

    companion object {
        // Kept in the companion so VoucherImageCallback can call it with the activity. Every reply
        // path hides the loading view; a non-200 reply shows nothing and keeps the screen open.
        fun uploadVoucher(activity: VoucherImgActivity, voucherImage: String, orderId: String?) {
            val list = ArrayList<String>()
            // The request always carries exactly one element, which may be an empty string.
            list.add(voucherImage)
            CommonApi.transferAccount(list, orderId!!)
                .submit(object : RequestBack<ResponseData<List<String>>>() {
                    override fun onFailed(err: ERR?) {
                        ToastUtils.showError(err)
                        activity.hideLoadingView()
                    }

                    override fun onSuccess(t: ResponseData<List<String>>?) {
                        activity.hideLoadingView()
                        if (t!!.code == 200){
                            ToastUtils.show("上传成功")
                            // The screen closes only after the server confirms the upload.
                            activity.finish()
                        }
                    }

                    override fun onStart() {
                    }
                })
        }
    }

    override fun initCreate(bundle: Bundle?) {
        super.initCreate(bundle)
        isTopVisible(true)
        isTitleVisible(true)
        setTitleText("上传转账凭证")
        var avatar = intent.getStringExtra("Url")
        orderId=intent.getStringExtra("orderid")
        imgs = ArrayList()
        // Exactly one slot is created. A missing or empty Url yields an empty-string slot.
        imgs.add(UpImgsBean(if (avatar.isNullOrEmpty()) "" else avatar))
        imgAdapter = DakaClientAdapter(R.layout.re_ximg, 26, imgs)
    }

    override fun initListener() {
        super.initListener()
        // Both listeners use members set earlier: the adapter from initCreate and okButton from
        // initView.
        imgAdapter.setOnItemChildClickListener(ImageChildClickListener(this));
        okButton.setOnClickListener(ActionClickListener(this, 0))
    }

    override fun initView() {
        super.initView()
        okButton = findViewById(R.id.vou_imgs_ok)
        imgList = findViewById(R.id.vou_imgs_re)
        imgList.adapter = imgAdapter
        imgList.layoutManager = LinearLayoutManager(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voucher_img
    }


}
