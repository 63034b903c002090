/*
 * Reads a JudgePass response and, when is_tag is 1, schedules a HomeUpdateTask in its popup mode.
 * The popup with msg then appears 9000 ms later. Any exception while reading the body is logged
 * and nothing is shown.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.content.Context
import android.os.Handler

import com.apkfuns.logutils.LogUtils
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.JudgePass

class HomeJudgeCallback(
    val fragment: HomeFragment,
    context: Context?
) : StringCallBack<HttpRoot<JudgePass>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<JudgePass>>) {
        try {

            val b: JudgePass = response.body().content

            if (b.is_tag==1){
                Handler().postDelayed(HomeUpdateTask(this,b,1), 9000)
            }

        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    override fun onError(response: Response<HttpRoot<JudgePass>>) {

    }
}
