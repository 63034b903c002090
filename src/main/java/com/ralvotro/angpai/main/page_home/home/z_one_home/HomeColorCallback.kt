/*
 * Reads the home colour list and sorts its entries by their position key into a top background, a
 * font and three live-area values. The live values are copied into a new HomeMyLiveBean on the
 * fragment. The top background and font go to a HomeUiTask posted on tabLayout, so the UI change
 * runs from that view's message queue. Errors and finish are ignored.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.content.Context

import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeColorBean
import com.ralvotro.angpai.bean.home_bean.HomeMyLiveBean

class HomeColorCallback(
    private val fragment: HomeFragment,
    context: Context?
) : StringCallBack<HttpRoot<List<HomeColorBean>>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<List<HomeColorBean>>>) {

        if (!kotlin.jvm.internal.g_2.B(response.body().content)) {

            var backgrandup: HomeColorBean? = null
            var font: HomeColorBean? = null
            var backgranddown: HomeColorBean? = null
            var liveSwith: HomeColorBean? = null
            var liveBackgrand: HomeColorBean? = null
            var liveContent: HomeColorBean? = null

            // When a position key appears more than once, the later entry wins, because each match
            // overwrites the variable.
            for (i in response.body().content.indices) {
                if (response.body().content[i].position == "backgrandup") {
                    backgrandup = response.body().content[i]
                }
                if (response.body().content[i].position == "font") {
                    font = response.body().content[i]
                }
                if (response.body().content[i].position == "backgranddown") {
                    backgranddown = response.body().content[i]
                }
                if (response.body().content[i].position == "liveSwith") {
                    liveSwith = response.body().content[i]
                }
                if (response.body().content[i].position == "liveBackgrand") {
                    liveBackgrand = response.body().content[i]
                }
                if (response.body().content[i].position == "liveContent") {
                    liveContent = response.body().content[i]
                }
                // The bean is rebuilt on every pass from the entries seen so far, so only the
                // state after the last entry remains. If liveSwith is missing or its color is not
                // an integer, the catch sets liveSwith to 0. If only liveBackgrand is missing,
                // liveSwith is assigned first and then reset to 0, and both images stay unset.
                fragment.myLiveBean = HomeMyLiveBean()
                try {
                    fragment.myLiveBean!!.liveSwith = liveSwith!!.color.toInt()
                    fragment.myLiveBean!!.liveBackgrand = liveBackgrand!!.img
                    fragment.myLiveBean!!.liveContent = liveContent!!.img
                } catch (e: Exception) {
                    fragment.myLiveBean!!.liveSwith = 0
                }
            }

            fragment.tabLayout.post(HomeUiTask(fragment, 0, backgrandup, font))
        }
    }

    override fun onError(response: Response<HttpRoot<List<HomeColorBean>>>) {

    }

    override fun onFinish() {

    }
}
