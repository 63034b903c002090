/*
 * Carries a finished callback, its payload and a type into a Runnable so the UI work runs later on
 * a looper. Type 0 treats the callback as HomeDataCallback and the payload as NewHomeItem, and
 * binds it into the owner's list fragment, bottom bar and top view. Any other type treats them as
 * HomeJudgeCallback and JudgePass and shows a popup. Payload and callback must match the type, or
 * the casts throw.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.view.View
import com.apkfuns.logutils.LogUtils
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.base.xxbase.XXPopup
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.bean.home_bean.JudgePass
import com.ralvotro.angpai.bean.home_bean.NewHomeItem
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener

class HomeUpdateRunnable(private val callback: StringCallBack<*>, payload: Any?, type: Int) :
    Runnable {
    private val payload: Any?
    private val type: Int
    override fun run() {
        when (type) {
            0 -> {
                val homeContentBean = payload as NewHomeItem?
                val dataCallback = callback as HomeDataCallback?
                try {
                    // Any null or failing step throws into the catch and is logged, which skips
                    // everything after it, so the no-data and loading views keep their state.
                    dataCallback!!.owner.listFragment!!.bindHomeData(homeContentBean!!)
                    // Only the first bottom-menu entry is used, and only when the owner has a
                    // bottom bar.
                    if (null != dataCallback.owner.bottomBar && !homeContentBean.appBottomMenu.isNullOrEmpty()) {
                        val bottomBar = dataCallback.owner.bottomBar
                        val tabAdapter = dataCallback.owner.tabAdapter
                        val data: HomeBanner? = homeContentBean.appBottomMenu!![0]
                        // A null first entry clears the icon and sets the tab url to an empty
                        // string.
                        if (data == null) {
                            bottomBar.setButIcon(null)
                            tabAdapter?.url = ""
                        } else {
                            bottomBar.setButIcon(data)
                            tabAdapter?.url = data.url
                        }
                    }
                    dataCallback.owner.topView.bindTop(
                        homeContentBean.indexTopApp,
                        homeContentBean.indexTopAppRight
                    )
                    dataCallback.owner.noDataView.visibility = View.GONE
                    dataCallback.owner.loadingView.visibility = View.GONE
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
            else -> {
                // Unlike type 0, this branch has no try, so a wrong callback type or a null
                // payload throws out of run.
                val judgePass = payload as JudgePass?
                val baseXPopup: BaseXPopup = XXPopup(
                    (callback as HomeJudgeCallback).owner.context,
                    judgePass!!.msg, "知道了",
                    AvatarClickListener(2)
                )
                baseXPopup.setAutoHide(false)
                baseXPopup.show()
            }
        }
    }

    /**
     * Copies the constructor arguments into the private fields that run reads.
     */
    init {
        this.payload = payload
        this.type = type
    }
}
