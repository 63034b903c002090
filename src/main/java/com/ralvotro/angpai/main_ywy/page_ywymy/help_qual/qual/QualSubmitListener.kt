/*
 * Handles the confirm action of the submit popup: it walks the activity's userTypeItems, joins
 * each item's picture URLs into one string, and stops with a prompt if a mandatory item has none.
 * Otherwise it posts one QualYwyPost built from the activity's userType and daikeInfo. The loading
 * view is shown only after every item passes, and both callbacks hide it. On success the activity
 * reopens itself with the same DaikeInfo.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual

import android.text.TextUtils
import android.content.Intent
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.ywy.qual_ywy.PostYwyQualBean
import com.ralvotro.angpai.bean.ywy.qual_ywy.QualYwyPost
import com.ralvotro.angpai.tools.SingleClickListener
import kotlin.jvm.internal.g_2
import toast.ToastUtils

class QualSubmitListener(private val activity: QualYwyAddActivity) : SingleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        LogUtils.e(activity.userType)
        val qualificationList = ArrayList<PostYwyQualBean.ImgInfo>()
        val itemIterator = activity.userTypeItems!!.iterator()
        while (itemIterator.hasNext()) {
            val item = itemIterator.next()
            var dest = ""
            val pictureIterator = item.qualifyPicture!!.iterator()
            while (pictureIterator.hasNext()) {
                val picture = pictureIterator.next()
                // Spaces are stripped from the URL in place, so the activity's item objects are
                // changed even if a later item stops the submit.
                if (!TextUtils.isEmpty(picture.url)) picture.url = picture.url.replace(" ", "")
                if (!TextUtils.isEmpty(picture.url)) {
                    // Every non-empty URL is followed by a comma, so pictures "a b", "" and "c"
                    // give dest "ab,c," with a trailing comma.
                    dest += picture.url + ","
                }
            }
            // A mandatory item (qualifyTypeMust == 1) with an empty dest ends the whole click
            // before any loading view or request, and the entries collected so far are dropped.
            if (!g_2.B(item.qualifyPicture) && item.qualifyTypeMust == 1 && TextUtils.isEmpty(dest)) {
                ToastUtils.show("请完善" + item.qualifyTypeName + "信息")
                return
            }
            // Optional items are added too, even when their dest is empty.
            qualificationList.add(PostYwyQualBean.ImgInfo(item.qualifyTypeId, dest))
        }
        // 正式资质申请
        activity.showLoadingView()
        val postQualBean = QualYwyPost().apply {
            userType = activity.userType
            certificates = qualificationList
            clientid = activity.daikeInfo!!.clientid
        }
        CommonApi.buildSubmitQualification(postQualBean).submit(object :
            RequestBack<ResponseData<Boolean>>() {
            override fun onStart() {}
            // A failed request hides loading and shows a message.
            override fun onFailed(err: ERR) {
                activity.hideLoadingView()
                ToastUtils.show("提交失败")
            }

            override fun onSuccess(t: ResponseData<Boolean>?) {
                activity.hideLoadingView()
                t!!.let { data ->
                    if (data.code == 200) {
                        ToastUtils.show("提交成功")
                        val bean = activity.daikeInfo
                        val intent = Intent(activity, QualYwyAddActivity::class.java)
                        intent.putExtra("DaikeInfo", bean)
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        ToastUtils.show(data.message)
                    }
                }
            }
        })



    }
}
