/*
 * Receives the paged list for VideoZbFragment and splits its rows between liveListView and
 * replayListView by is_live, setting the fragment's emptyView to match. Both success and failure
 * end the refresh and hide the loading view first.
 */
package com.ralvotro.angpai.main.page_home.live.live_list

import android.view.View
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.bean.base.PageList
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.live_bean.VideoListBean

class VideoZbRequestCallback (private val fragment:VideoZbFragment) : RequestBack<ResponseData<PageList<VideoListBean>>>(){
    override fun onStart() {
    }

    override fun onFailed(err: ERR) {
        fragment.emptyView.visibility  = View.VISIBLE
        CmToast.showLong(fragment.context,err.msg)
        fragment.refreshLayout.finishRefresh()
        fragment.hideLoadingView()
    }

    override fun onSuccess(data: ResponseData<PageList<VideoListBean>>) {
        fragment.hideLoadingView()
        fragment.refreshLayout.finishRefresh()
        if(data.code==200){
            val l1 = ArrayList<VideoListBean>()
            val l2 = ArrayList<VideoListBean>()
            // emptyView is hidden before the list is checked and is shown again below if the list
            // is null or empty.
            fragment.emptyView.visibility  = View.GONE
            val rl = data.content.data
            if(!rl.isNullOrEmpty()){
                // Example: rows with is_live 1, 0 and 2 give one row to liveListView and two to
                // replayListView, since any value other than 1 goes to l2.
                for (i in rl.indices){
                    if(rl[i].is_live==1){//1：直播
                        l1.add(rl[i])
                    }else{
                        l2.add(rl[i])
                    }
                }
                fragment.liveListView.setData(l1)
                fragment.replayListView.setData(l2)
            }else{
                // The two empty lists clear whatever both views showed from an earlier load.
                fragment.liveListView.setData(l1)
                fragment.replayListView.setData(l2)
                fragment.emptyView.visibility  = View.VISIBLE
            }
        }else{
            fragment.emptyView.visibility  = View.VISIBLE
            CmToast.showLong(fragment.context,data.message)
        }
    }

}
