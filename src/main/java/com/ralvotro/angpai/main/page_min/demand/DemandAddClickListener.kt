/*
 * Handles clicks on the purchase-request form: code 0 validates and submits, and any other code
 * opens a date picker. Submitting fills a DemanPost field by field and stops with a long toast at
 * the first missing or invalid value. It then turns the non-empty image paths into File objects.
 * Depending on g_2.B for that file list, it either posts the JSON request straight away with
 * DemandAddActivity5 as callback, or shows the loading view and uploads the files with
 * DemandAddActivity4, which is handed the post. The picked date goes to DateSelectListener, which
 * is given this listener.
 */
package com.ralvotro.angpai.main.page_min.demand

import android.text.TextUtils
import android.view.View

import com.lornelio.xbase.ui.other.CmToast
import com.fuiou.pay.lib.bank.activity.a_2
import com.lzy.okgo.model.HttpParams
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.min_bean.DemanPost
import com.ralvotro.angpai.bean.min_bean.XImgsBean
import com.ralvotro.angpai.tools.SingleClickListener
import keyboard.KeyboardUtils
import kotlin.jvm.internal.g_2
import picker.DatePickerBuilder

import java.io.File
import java.util.ArrayList
import java.util.Calendar

/**
 * 求购发布页点击事件
 */
class DemandAddClickListener(activity: DemandAddActivity, type: Int) : SingleClickListener() {
    /**
     * The activity whose inputs and images list are read on every click.
     */
    val activity: DemandAddActivity = activity
    /**
     * Chooses the branch in onNoDoubleClick: 0 submits the form and every other value opens the
     * date picker.
     */
    val type: Int = type
    override fun onNoDoubleClick(v: View) {
        when (type) {
            0 -> {
                val post = DemanPost()

                //判断是否有商品名称
                post.name = a_2.j(activity.etName)
                if (TextUtils.isEmpty(post.name)) {
                    CmToast.showLong(activity, "请输入药品名称")
                    return
                }

                //判断是否有生产厂家
                post.manufacturer = a_2.j(activity.etManufacturer)
                if (TextUtils.isEmpty(post.manufacturer)) {
                    CmToast.showLong(activity, "请输入厂家")
                    return
                }

                //判断是否有规格
                post.specification = a_2.j(activity.etSpecification)
                if (TextUtils.isEmpty(post.specification)) {
                    CmToast.showLong(activity, "请输入规格")
                    return
                }
                //判断是否有效期
                post.expirationTime = activity.tvExpirationTime.getText().toString().trim()
                if (TextUtils.isEmpty(post.expirationTime)) {
                    CmToast.showLong(activity, "请选择效期")
                    return
                }
                //判断是否有数量
                if (TextUtils.isEmpty(activity.etQuantity.getText().toString().trim())) {
                    CmToast.showLong(activity, "请输入求购数量")
                    return
                }
                // Blankness was checked just above, so only non-blank text reaches the parse: "5"
                // gives 5, and "0" parses but fails the next check.
                post.quantity = activity.etQuantity.getText().toString().trim().toInt()
                if (post.quantity < 1) {
                    CmToast.showLong(activity, "求购数量不能小于0")
                    return
                }

                //判断是否有价格
                if (TextUtils.isEmpty(activity.etPrice.getText().toString().trim())) {
                    CmToast.showLong(activity, "请输入价格")
                    return
                }
                // Text that is not a number, such as "1.2.3", ends the submit with the same prompt
                // as an empty price. "0" or "-3" parse and are rejected by the check below.
                post.price = try {
                    java.lang.Double.parseDouble(activity.etPrice.getText().toString().trim())
                } catch (e: NumberFormatException) {
                    CmToast.showLong(activity, "请输入价格")
                    return
                }
                if (post.price <= 0) {
                    CmToast.showLong(activity, "价格不能小于0")
                    return
                }

                //获取备注
                post.leaveMessage = a_2.j(activity.etLeaveMessage)

                //获取图片数据
                val filesLongList: MutableList<File?> = ArrayList<File?>()
                // Entries with an empty imgPath are skipped. Three images with one blank path give
                // two files.
                for (i in 0 until activity.images.size) {
                    if (TextUtils.isEmpty((activity.images.get(i) as XImgsBean).imgPath)) continue
                    val imgFile = File((activity.images.get(i) as XImgsBean).imgPath)
                    filesLongList.add(imgFile)
                }
                // On this branch nothing is uploaded: picture is set to an empty list and the post
                // is sent as JSON at once.
                if (g_2.B(filesLongList)) {
                    post.picture = ArrayList<String?>()
                    //提交求购
                    OKHttp.post(
                        JSONTools.toJSON(post),
                        "https://www.shop.example/api/user/info/addProposal",
                        DemandAddActivity5(activity, MyApp.appContext)
                    )
                } else {
                    //弹窗
                    activity.showLoadingView()

                    //提交到服务器
                    val params = HttpParams()
                    // The upload carries type 1. The feedback form sends 3 to the same upload
                    // endpoint.
                    params.put("type", 1)
                    // Every file goes under the one repeated key "image[]". The unfinished post is
                    // passed to DemandAddActivity4 together with the upload.
                    params.putFileParams("image[]", filesLongList)
                    OKHttp.post(
                        params,
                        "https://www.shop.example/api/common/uploadPicture",
                        DemandAddActivity4(
                            activity,
                            MyApp.appContext,
                            post
                        )
                    )
                }
            }

            else -> {
                // The keyboard is closed before the picker opens so that it does not stay over the
                // picker.
                KeyboardUtils.hideKeyboard(activity) //关闭输入法
                val builder = DatePickerBuilder(
                    activity, DateSelectListener(this@DemandAddClickListener)
                )
                // The picker starts on the current date and time.
                val instance = Calendar.getInstance()
                val options = builder.options
                options.date = instance
                //只显示年月日
                options.shownFields = booleanArrayOf(true, true, true, false, false, false)
                options.labelYear = "年"
                options.labelMonth = "月"
                options.labelDay = "日"
                options.labelHours = "时"
                options.labelMinutes = "分"
                options.labelSeconds = "秒"
                builder.build().show()
            }
        }
    }
}
