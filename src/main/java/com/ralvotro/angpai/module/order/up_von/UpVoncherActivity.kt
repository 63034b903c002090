/*
 * Lets the user either upload payment voucher images with a remark or view the ones already stored
 * for an order. When the "isUp" extra is true, the screen is view-only. initCreate reads the
 * extras and builds the image list shared with the grid adapter, adding a single XImgsBean(true)
 * entry in upload mode. initView binds views and, in view mode, hides the upload area, locks the
 * remark field and fetches the stored images into the list. Item clicks and the submit button go
 * to UpVoucherItemClickListener and UpVoucherUploadClickListener, which read the public fields.
 */
package com.ralvotro.angpai.module.order.up_von

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.min_bean.UpVonBean
import com.ralvotro.angpai.bean.min_bean.XImgsBean
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter
import toast.ToastUtils

class UpVoncherActivity : BaseXActivity() {

    /**
     * Set from the "isUp" extra and defaults to false, which is upload mode.
     */
    @JvmField var viewOnly = false

    companion object {
        /**
         * Used as the insert index when the list is rebuilt from the server response.
         */
        const val ZERO = 0
    }

    lateinit var uploadLayout:LinearLayout

    //图片
    lateinit var imageRecycler: RecyclerView
    lateinit var imageAdapter: DakaClientAdapter
    /**
     * Shared with imageAdapter as its data. In view mode it starts empty and is filled only by the
     * fetch.
     */
    lateinit var images: ArrayList<XImgsBean>

    lateinit var remarkEdit:EditText
    lateinit var submitButton:TextView

    /**
     * Null if the intent has no "orderId" extra, in which case the !! in view mode throws.
     */
    var orderId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_voucher_up
    }

    override fun initCreate(bundle: Bundle?) {
        super.initCreate(bundle)
        isTopVisible(true)
        viewOnly = intent.getBooleanExtra("isUp", false)
        orderId = intent.getStringExtra("orderId")
        images = ArrayList()
        if (!viewOnly) {
            images.add(XImgsBean(true))
        }
        imageAdapter = DakaClientAdapter(R.layout.re_upimg, 8, images)
    }

    override fun initListener() {
        super.initListener()
        imageAdapter.setOnItemChildClickListener(UpVoucherItemClickListener(this))
        submitButton.setOnClickListener(UpVoucherUploadClickListener(this))
    }

    override fun initView() {
        super.initView()
        remarkEdit=findViewById(R.id.vou_edt)
        submitButton=findViewById(R.id.vou_ok)
        uploadLayout= findViewById(R.id.vou_ok_lyout)

        imageRecycler=findViewById(R.id.vou_re)
        imageRecycler.adapter=imageAdapter
        // Shows three images per row, and nested scrolling is turned off for the grid.
        imageRecycler.layoutManager = GridLayoutManager(this, 3)
        imageRecycler.isNestedScrollingEnabled = false


        if (viewOnly) {
            uploadLayout.visibility = View.GONE
            remarkEdit.isFocusable = false
            setTitleText("查看凭证")
            val orderId = orderId

            // The loading view is hidden in both onSuccess and onFailed.
            showLoadingView()
            CommonApi.buildgetPayImg(orderId!!).submit(object : RequestBack<ResponseData<List<UpVonBean>>>() {
                override fun onStart() {
                }

                override fun onSuccess(data: ResponseData<List<UpVonBean>>) {
                    hideLoadingView()
                    if (data.code == 200) {
                        // A missing or empty result shows a toast and closes the screen, since
                        // there is nothing to display.
                        if (data.content.isNullOrEmpty()) {
                            ToastUtils.show("未查询到凭证")
                            finish()
                            return
                        }
                        val beans = data.content
                        val count = ZERO
                        // Any exception while the list is rebuilt closes the screen.
                        try {
                            images.clear()
                            for (i in 0 until beans.size) {
                                val bean = XImgsBean()
                                bean.imgPath = beans[i].img_url
                                bean.isShowClear = false
                                // Each bean is inserted at index 0, so the list ends up in reverse
                                // server order. For example, images A, B and C show as C, B, A.
                                images.add(count, bean)
                            }
                            imageAdapter.notifyDataSetChanged()
                            // The remark shown is taken from the first entry only.
                            remarkEdit.setText(beans[0].remarks)
                        } catch (e: Exception) {
                            finish()
                        }

                    } else ToastUtils.show(data.message)
                }

                // On failure only the loading view is hidden, and the screen stays open with an
                // empty grid.
                override fun onFailed(err: ERR) {
                    hideLoadingView()
                }
            })
        } else {
            uploadLayout.visibility = View.VISIBLE
            remarkEdit.isFocusable = true
            setTitleText("上传凭证")
        }
    }
}
