/*
 * Handles clicks on the feedback form: code 0 validates and submits, and any other code opens a
 * list popup of feedback categories. Submitting requires a chosen type, a phone number and some
 * content, and stops with a long toast at the first one missing. It then collects the non-empty
 * image paths as files. Depending on g_2.B for that list, it either posts the JSON feedback with
 * NewFeedbackActivity5, or shows the loading view and uploads the files with NewFeedbackActivity4,
 * which is handed the post.
 */
package com.ralvotro.angpai.main.page_min.feed

import android.text.TextUtils
import android.view.View

import com.lornelio.xbase.ui.other.CmToast
import com.fuiou.pay.lib.bank.activity.a_2
import com.lzy.okgo.model.HttpParams
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.common.FeedPost
import com.ralvotro.angpai.bean.min_bean.XImgsBean
import com.ralvotro.angpai.tools.SingleClickListener
import com.ralvotro.angpai.ui.activits.pop.XXListPopup

import kotlin.jvm.internal.g_2

import java.io.File
import java.util.ArrayList
import java.util.Arrays

class NewFeedbackClickListener(activity: NewFeedbackActivity, type: Int) : SingleClickListener() {
    val activity: NewFeedbackActivity = activity

    val type: Int = type
    override fun onNoDoubleClick(v: View) {
        when (type) {
            0 -> {
                val post = FeedPost()

                //判断对应的输入的反馈类型
                post.type = activity!!.selectedType
                // Only a negative selectedType stops the submit, so 0 and every higher value count
                // as a chosen category.
                if (post.type < 0) {
                    CmToast.showLong(activity, "请选择反馈类型")
                    return
                }

                //判断是否有手机号
                post.mobile = a_2.j(activity!!.etPhone)
                if (TextUtils.isEmpty(post.mobile)) {
                    CmToast.showLong(activity, "请输入手机号")
                    return
                }

                //判断是否有反馈内容
                post.content = a_2.j((activity!!.etContent))
                if (TextUtils.isEmpty(post.content)) {
                    CmToast.showLong(activity, "请输入反馈内容")
                    return
                }

                //获取图片数据
                val filesLongList: MutableList<File?> = ArrayList<File?>()
                // Blank image paths are skipped, so empty picture slots add no file.
                for (i in 0 until activity!!.images.size) {
                    if (TextUtils.isEmpty((activity!!.images.get(i) as XImgsBean).imgPath)) continue
                    val imgFile = File((activity!!.images.get(i) as XImgsBean).imgPath)
                    filesLongList.add(imgFile)
                }

                // On this branch no upload happens: picture is set to an empty list and the
                // feedback is posted as JSON directly.
                if (g_2.B(filesLongList)) {
                    post.picture = ArrayList<String?>()

                    //提交反馈
                    OKHttp.post(
                        JSONTools.toJSON(post),
                        "https://www.shop.example/api/user/info/addFeedback",
                        NewFeedbackActivity5(activity, MyApp.appContext)
                    )
                } else {
                    //弹窗
                    activity!!.showLoadingView()

                    //提交到服务器
                    val params = HttpParams()
                    // The upload carries type 3, where the purchase-request form sends 1 to the
                    // same endpoint.
                    params.put("type", 3)
                    params.putFileParams("image[]", filesLongList)
                    // The post goes to NewFeedbackActivity4 along with the upload, as the JSON
                    // feedback is not sent on this branch.
                    OKHttp.post(
                        params,
                        "https://www.shop.example/api/common/uploadPicture",
                        NewFeedbackActivity4(
                            activity,
                            MyApp.appContext,
                            post
                        )
                    )
                }
            }

            else -> {
                val xxListPopup = XXListPopup(
                    activity,
                    1
                )

                // The seven categories, in the order they are shown.
                val list: List<String> = Arrays.asList(
                    "商品相关",
                    "物流状况",
                    "客户服务",
                    "优惠活动",
                    "功能异常",
                    "产品建议",
                    "其他"
                )
                // The same list is set as items and as the adapter data, so both hold the
                // categories in the same order.
                xxListPopup.items = list
                xxListPopup.adapter.setNewData(list)
                xxListPopup.show()
            }
        }
    }
}
