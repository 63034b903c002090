/*
 * Receives the paged list reply for VideoHbFragment and puts its rows into the fragment's
 * buttonView, setting the fragment's emptyView to match. Both failure and success end the refresh
 * and hide the loading view before anything else is decided.
 */
package com.ralvotro.angpai.main.page_home.live.live_list

import android.view.View
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.bean.base.PageList
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.live_bean.VideoListHBBean

class VideoHbRequestCallback (private val fragment: VideoHbFragment) : RequestBack<ResponseData<PageList<VideoListHBBean>>>(){
    override fun onStart() {
    }

    override fun onFailed(err: ERR) {
        fragment.emptyView.visibility  = View.VISIBLE
        CmToast.showLong(fragment.context,err.msg)
        fragment.refreshLayout.finishRefresh()
        fragment.hideLoadingView()
    }

    override fun onSuccess(data: ResponseData<PageList<VideoListHBBean>>) {
        fragment.hideLoadingView()
        fragment.refreshLayout.finishRefresh()
        // Only code 200 replaces the rows; any other code shows the server message and leaves the
        // rows from an earlier load in buttonView.
        if(data.code==200){
            val list = data.content.data
            if(list.isNullOrEmpty()){
                fragment.emptyView.visibility  = View.VISIBLE
                // An empty list is still passed on, so rows from an earlier load are cleared.
                val data: List<VideoListHBBean> = ArrayList()
                fragment.buttonView.setData(data)
            }else{
                fragment.emptyView.visibility  = View.GONE
                fragment.buttonView.setData(list!!)
            }
        }else{
            fragment.emptyView.visibility  = View.VISIBLE
            CmToast.showLong(fragment.context,data.message)
        }
    }

}
