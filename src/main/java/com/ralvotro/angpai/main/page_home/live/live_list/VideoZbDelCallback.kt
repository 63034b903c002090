/*
 * Handles the reply to a request made from VideoZbFragment and, when that reply carries a playable
 * stream, opens HorizontalPlayActivity. The reply's content is stored in the LiveSessionManager
 * singleton before the activity starts. Failures and non-200 codes show a toast instead.
 */
package com.ralvotro.angpai.main.page_home.live.live_list

import android.content.Intent
import android.text.TextUtils
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.live_bean.VideoDelBean
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity
import live.session.LiveSessionManager

class VideoZbDelCallback (private val fragment:VideoZbFragment) : RequestBack<ResponseData<VideoDelBean>>(){
    override fun onStart() {

    }

    override fun onFailed(err: ERR) {
        CmToast.showLong(fragment.context,err.msg)
        fragment.hideLoadingView()
    }

    override fun onSuccess(data: ResponseData<VideoDelBean>) {
        fragment.hideLoadingView()
        // Going on needs code 200 and non-null content. A 200 reply whose status is not 1, or
        // whose play_flv is empty, does nothing visible beyond hiding the loading view.
        if(data?.code==200){
            val playBean = data?.content
            if(playBean!=null){
                if (playBean.status==1&&!TextUtils.isEmpty(playBean.url.play_flv)){
                    // The intent carries no extras, so the bean reaches the player only through
                    // LiveSessionManager. It is set before the activity starts, with the player
                    // that leaving an earlier room released made anew.
                    LiveSessionManager.getInstance().init()
                    LiveSessionManager.getInstance().videoBean =  playBean
                    LiveSessionManager.getInstance().initialized = true
                    // A detached fragment has a null context, so the method returns with the
                    // session already filled but no player opened.
                    val context = fragment.context ?: return
                    val intent = Intent(context, HorizontalPlayActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that may not be
                    // an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        }else{
            CmToast.showLong(fragment.context,data.message)
        }
    }

}
