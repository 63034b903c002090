/*
 * Plays a paid study course. The StudyBean comes from the launching intent, the title and top bars
 * are hidden, and initView builds a two-page pager by hand, with an episode page and an intro
 * page. Each tab bean in the pager's data carries the same StudyBean. Video goes through the
 * shared DownloadCallback singleton: a result with request code 101 attaches playerContainer and
 * prepares the player. onDestroy stops and clears that player, then nulls the singleton's player
 * and payBean, so no playback state from this screen stays behind.
 */
package com.ralvotro.angpai.main.page_home.study_pay

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.gardevan.live.view.replay.ExoVideoView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.xx_tabs.XXPagerAdapter
import com.ralvotro.angpai.bean.base.XXTabBean
import com.ralvotro.angpai.bean.study_bean.StudyBean
import com.ralvotro.angpai.main.page_home.study_pay.fragment.EpisodeFragment
import com.ralvotro.angpai.main.page_home.study_pay.fragment.EpisodeFragmentListener
import com.ralvotro.angpai.main.page_home.study_pay.fragment.IntroFragment
import com.ralvotro.angpai.main.page_home.study_pay.fragment.IntroFragmentListener
import com.ralvotro.angpai.main.page_home.study_pay.fragment.StudyTabsPagerView
import kotlin.jvm.internal.g_2

class StudyPayActivity : BaseXActivity() {


    lateinit var playerContainer: FrameLayout
    lateinit var backView: LinearLayout


    lateinit var tabsPager: StudyTabsPagerView

    var studyBean: StudyBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_study_pay
    }


    override fun initCreate(bundle: Bundle?) {
        super.initCreate(bundle)

        setTitleText("药学习")


        // Null when the extra is missing; the nullable cast returns null in that case instead of
        // throwing.
        studyBean = intent.getSerializableExtra("StudyBean") as StudyBean?
        val immersionBar = getImmersionBar()
        // Turns off navigation bar handling first, then applies the bar config.
        immersionBar.navigationBarEnabled = false
        immersionBar.applyBarConfig()
        isTitleVisible(false)
        isTopVisible(false)

    }


    /**
     * Prepares the shared player, turns off its screen button and sends clicks on its screen view
     * to StudyPayClickListener with code 1. The singleton's player must be an ExoVideoView, or the
     * cast throws ClassCastException.
     */
    fun setupVideoPlayer() {
        DownloadCallback.getInstance().prepare()
        (DownloadCallback.getInstance().player as ExoVideoView).setBtnScreen(false)
        DownloadCallback.getInstance().prepare()
        (DownloadCallback.getInstance().player as ExoVideoView).screen.setOnClickListener(
            StudyPayClickListener(this, 1)
        )
    }

    override fun initListener() {
        super.initListener()
        // The back row uses code 0 of the same click listener that gets code 1 from the player
        // screen.
        backView.setOnClickListener(StudyPayClickListener(this, 0))
        tabsPager.setOnViewChangeListener(StudyPayTabChangeListener(this))

    }


    override fun initView() {
        super.initView()
        playerContainer = findViewById(R.id.stu_play_lyout)
        backView = findViewById(R.id.back_live_back)
        tabsPager = findViewById(R.id.stu_but_view)

        // 建立“选集”与“简介”两个标签页及其对应的 Fragment
        val tabList = ArrayList<XXTabBean>()
        // The list is assigned while still empty. Because tabsPager holds the same object, it also
        // sees the two tabs added next.
        tabsPager.tabList = tabList
        tabList.add(XXTabBean("选集"))
        tabList.add(XXTabBean("简介"))
        if (!g_2.B(tabList)) {
            // The first tab, the episode list, starts checked.
            tabList[0].isCheck = true
        }
        tabsPager.tabAdapter.setNewData(tabList as List<Any>)
        // The fragments list is emptied and then refilled at positions 0 and 1, matching tabList's
        // order and the titles added alongside.
        tabsPager.fragments.clear()
        tabsPager.titles.add(tabList[0].name)
        val episodeArgs = Bundle()
        // Each fragment gets its own tab bean under the key XXTabBean.
        episodeArgs.putSerializable("XXTabBean", tabList[0])
        val episodeFragment = EpisodeFragment()
        episodeFragment.arguments = episodeArgs
        tabsPager.episodeFragment = episodeFragment
        tabsPager.fragments.add(episodeFragment)
        tabsPager.titles.add(tabList[1].name)
        val introArgs = Bundle()
        introArgs.putSerializable("XXTabBean", tabList[1])
        val introFragment = IntroFragment()
        introFragment.arguments = introArgs
        tabsPager.introFragment = introFragment
        tabsPager.fragments.add(introFragment)
        // Uses the FragmentManager of the activity hosting tabsPager; the cast throws if that
        // context is not a FragmentActivity.
        val pagerAdapter = XXPagerAdapter(
            (tabsPager.context as FragmentActivity).supportFragmentManager,
            tabsPager.fragments,
            tabsPager.titles
        )
        tabsPager.viewPager.adapter = pagerAdapter
        // Each fragment reports changes back to tabsPager through its own listener.
        tabsPager.episodeFragment.setOnViewChangeListener(EpisodeFragmentListener(tabsPager))
        tabsPager.introFragment.setOnViewChangeListener(IntroFragmentListener(tabsPager))

        // Every entry of tabsPager.data is cast to XXTabBean and given the course bean, which may
        // be null.
        var data = tabsPager.data
        for (i in 0 until data.size) {
            (tabsPager.data[i] as XXTabBean).data = studyBean
        }

    }


    companion object {
        const val NO_SELECTION = 0

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Request code 101 triggers player setup; results with any other code are ignored.
            101 -> {
                DownloadCallback.getInstance()
                // Hands playerContainer to the singleton before setupVideoPlayer prepares the
                // player.
                DownloadCallback.attachContainer(playerContainer)
                setupVideoPlayer()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        val videoManager = DownloadCallback.getInstance()
        // The nullable cast means a missing player skips cleanup instead of throwing.
        val player = videoManager.player as ExoVideoView?
        if (player != null) {
            player.stopPlay(false)
            (videoManager.player as ExoVideoView).clearPlay()
            // Drops the singleton's reference once the player is stopped and cleared, so a later
            // screen starts with no player.
            videoManager.player = null
        }
        if (videoManager.payBean != null) {
            videoManager.payBean = null

        }


    }


}
