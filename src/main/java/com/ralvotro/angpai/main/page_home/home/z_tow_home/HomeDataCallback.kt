/*
 * Handles the main home payload. On success it wraps the NewHomeItem in a type-0
 * HomeUpdateRunnable and posts it to the owner's fragmentContainer. On error it shows the no-data
 * view and hides loading, and on finish it hides the list fragment's loading view and ends its
 * refresh and load-more.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.content.Context
import android.view.View
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.NewHomeItem

class HomeDataCallback(
    val owner: HomeFragment,
    context: Context?
) :
    StringCallBack<HttpRoot<NewHomeItem>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<NewHomeItem>>) {
        val NewHomeItemData = response.body().content
        val tempListFragment = owner.listFragment
        // Without a list fragment there is nothing to bind into, so the payload is dropped.
        if (tempListFragment == null) {
            return
        }
        val updateRunnable = HomeUpdateRunnable(
            this,
            NewHomeItemData, 0
        )
        // A zero delay still defers the bind to a later message on the container's thread;
        // fragmentContainer must be non-null here.
        owner.fragmentContainer!!.postDelayed(updateRunnable, 0)
    }

    override fun onError(response: Response<HttpRoot<NewHomeItem>>?) {
        owner.noDataView.visibility = View.VISIBLE
        owner.loadingView.visibility = View.GONE
    }

    override fun onFinish() {
        val fragment = owner.listFragment
        if (fragment != null) {
            // Any exception while ending the loading state is swallowed.
            try {
                fragment.hideLoadingView()
                if (null != fragment.refreshLayout) {
                    fragment.refreshLayout!!.finishLoadMore()
                    fragment.refreshLayout!!.finishRefresh()
                }

            } catch (e: java.lang.Exception) {
            }
        }
    }
}
