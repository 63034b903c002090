/*
 * Fetches the chosen episode's details by id and swaps them into the course screen's player. Only
 * action 100 is handled, and its first argument must be a StudyFenjiBean.
 */
package com.ralvotro.angpai.main.page_home.study_pay

import com.lzy.okgo.model.Response
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.study_bean.StudyFenjiBean
import com.ralvotro.angpai.bean.study_bean.StudyPayBean

/**
 * An episode picked on the 选集 page (100, episode): loads the episode and plays it in the
 * screen's player.
 */
class StudyPayTabChangeListener(private val activity: StudyPayActivity) : OnAppListener.OnViewChangeListener {
    override fun onCallback(action: Int, vararg args: Any?) {
        if (action != 100) return
        val episode = args[0] as StudyFenjiBean
        val map = HashMap<String, Any>()
        map["id"] = episode.id
        OKHttp.get(map, "https://www.app.example/api/study/episode/info", object : StringCallBack<HttpRoot<StudyPayBean>>(MyApp.instance) {
            override fun onSuccessPerfect(response: Response<HttpRoot<StudyPayBean>>) {
                // Player state lives in the DownloadCallback instance, so the reply's content
                // becomes its payBean before the player is reset.
                val manager = DownloadCallback.getInstance()
                manager.payBean = response.body().content
                // Old playback is cleared before the container is reattached and setupVideoPlayer
                // runs; play() then runs on the player that setup leaves in place.
                manager.player?.clearPlay()
                DownloadCallback.attachContainer(activity.playerContainer)
                activity.setupVideoPlayer()
                manager.player!!.play()
            }
        })
    }
}
