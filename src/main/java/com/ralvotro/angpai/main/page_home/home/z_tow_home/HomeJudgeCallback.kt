/*
 * Checks a JudgePass response and, when is_tag is 1, schedules a type-1 HomeUpdateRunnable that
 * shows its message as a popup 9000 ms later. Other values do nothing, and a null content throws
 * inside the try and is only logged.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.content.Context
import android.os.Handler
import com.apkfuns.logutils.LogUtils
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.JudgePass

class HomeJudgeCallback(
    val owner: HomeFragment,
    context: Context?
) : StringCallBack<HttpRoot<JudgePass>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<JudgePass>>) {
        try {
            val judgePass = response.body().content
            if (judgePass!!.is_tag == 1) {
                val updateRunnable = HomeUpdateRunnable(
                    this,
                    judgePass, 1
                )
                // The no-argument Handler posts to the Looper of the thread that runs this
                // callback.
                Handler().postDelayed(updateRunnable, 9000)
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    override fun onError(response: Response<HttpRoot<JudgePass>>?) {}


}
