/*
 * Reads a list of HomeColorBean entries keyed by position, picks out the cover colors and
 * live-stream images, and stores the bigData entry on the owner as colorBean. It then builds
 * owner.liveBean and passes it to the list fragment's liveImgView if one exists. Next it calls
 * showTopImage and posts a HomeUiTask of type 1 with the cover background and text colors onto
 * stateTopView. A null or empty list skips all of this, and errors do nothing.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.content.Context
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeColorBean
import com.ralvotro.angpai.bean.home_bean.HomeMyLiveBean
import com.ralvotro.angpai.main.page_home.home.z_one_home.HomeUiTask

class HomeColorCallback(
    val owner: HomeFragment,
    context: Context?
) : StringCallBack<HttpRoot<List<HomeColorBean>>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<List<HomeColorBean>>>) {
        if (!response.body().content.isNullOrEmpty()) {
            val homeColorBeans = response.body().content
            var coverBgColor: HomeColorBean? = null
            var coverTextColor: HomeColorBean? = null
            var footerColor: HomeColorBean? = null
            var liveBackgrand: HomeColorBean? = null
            var liveContent: HomeColorBean? = null

            // When several entries share a position, the last one wins.
            for (i in 0 until homeColorBeans.size) {
                if (homeColorBeans[i].position == "backgrandup") {
                    coverBgColor = homeColorBeans[i]
                }
                if (homeColorBeans[i].position == "font") {
                    coverTextColor = homeColorBeans[i]
                }
                if (homeColorBeans[i].position == "backgranddown") {
                    footerColor = homeColorBeans[i]
                }
                if (homeColorBeans[i].position == "liveBackgrand") {
                    liveBackgrand = homeColorBeans[i]
                }
                //直播图片
                if (homeColorBeans[i].position == "liveContent") {
                    liveContent = homeColorBeans[i]
                }
                if (homeColorBeans[i].position == "bigData") {
                    owner.colorBean = homeColorBeans[i]
                }
                //直播
                owner.liveBean = HomeMyLiveBean()
                // liveBean is rebuilt on every pass, so only the object from the final pass
                // survives; it still reflects every live entry, because those variables are only
                // ever set and never cleared. liveSwith ends at 1 only when both entries exist:
                // with only liveBackgrand present, it is set to 1 and the background image is
                // copied, then liveContent!! throws and the catch resets it to 0.
                try {
                    owner.liveBean!!.liveSwith =
                        (if (liveBackgrand == null && liveContent == null) 0 else 1)
                    owner.liveBean!!.liveBackgrand = liveBackgrand!!.img
                    owner.liveBean!!.liveContent = liveContent!!.img
                } catch (e: Exception) {
                    owner.liveBean!!.liveSwith = 0
                }
            }
            val tempListFragment = owner.listFragment
            if (tempListFragment != null) {
                tempListFragment.liveImgView.setData(owner.liveBean)
            }
            owner.showTopImage()
            // post queues the task on the view's message queue, so the colors are applied after
            // this callback returns.
            owner.stateTopView.post(
                HomeUiTask(
                    owner,
                    1, coverBgColor, coverTextColor
                )
            )
        }
    }

    override fun onError(response: Response<HttpRoot<List<HomeColorBean>>>?) {}

    override fun onFinish() {}
}
