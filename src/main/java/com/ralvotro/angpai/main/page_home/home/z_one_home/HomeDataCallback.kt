/*
 * Handles the main home data response for HomeFragment. On success it hands the NewHomeItem to a
 * HomeUpdateTask in mode 0, posted on viewPager, which builds the tabs and binds the data. A
 * failed request shows the empty view. In both cases onFinish hides the loading view and stops the
 * refresh and load-more indicators.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.content.Context
import android.view.View

import com.lzy.okgo.model.Response
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.NewHomeItem

class HomeDataCallback(
    val fragment: HomeFragment,
    context: Context?
) : StringCallBack<HttpRoot<NewHomeItem>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<NewHomeItem>>) {

        val b: NewHomeItem = response.body().content

        // Without homeFragment the data is dropped, since the update task binds through it.
        if (fragment.homeFragment == null) {
            return
        }

        fragment.viewPager.postDelayed(HomeUpdateTask(this,b,0), 0)

    }

    override fun onError(response: Response<HttpRoot<NewHomeItem>>) {
        fragment.emptyView.visibility = View.VISIBLE
        fragment.loadingView.visibility = View.GONE
    }

    override fun onFinish() {
        val homeFragment = fragment.homeFragment
        if (homeFragment != null) {
            try {

                homeFragment.hideLoadingView()
                val refreshLayout: SmartRefreshLayout? = homeFragment.refreshLayout
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore()
                    homeFragment.refreshLayout.finishRefresh()
                }

            } catch (e: Exception) {
            }
        }
    }
}
