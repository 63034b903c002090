/*
 * Handles the paged live-list response for a LiveListFragment and updates that fragment. Both
 * outcomes hide the loading view. Failure, a non-200 code or an empty page shows the empty state;
 * otherwise the items are stored on the fragment and handed to its list view.
 */
package com.ralvotro.angpai.main.page_home.live_list

import com.apkfuns.logutils.LogUtils
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.live_bean.LiveListBean
import toast.ToastUtils

class LiveListDataCallback(private val fragment: LiveListFragment) :
    RequestBack<ResponseData<XPageData<LiveListBean>>>() {
    override fun onStart() {

    }

    override fun onFailed(err: ERR) {
        fragment.hideLoadingView()
        LiveListFragment.setEmptyVisible(fragment, true)
    }

    override fun onSuccess(data: ResponseData<XPageData<LiveListBean>>?) {
        fragment.hideLoadingView()
        // Only code 200 counts as success; any other code shows the server's message as a toast.
        if (data!!.code == 200) {
            fragment.itemList = data.content.data
            if (fragment.itemList.isNullOrEmpty()) {
                LiveListFragment.setEmptyVisible(fragment, true)
            } else {
                LiveListFragment.setEmptyVisible(fragment, false)
                fragment.listView.setLiveList(fragment.itemList as List<LiveListBean>)
                LogUtils.e(fragment.itemList)
            }
        } else {
            LiveListFragment.setEmptyVisible(fragment, true)
            ToastUtils.show(data.message)
        }
    }
}
