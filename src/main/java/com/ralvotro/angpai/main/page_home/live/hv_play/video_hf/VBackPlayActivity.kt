/*
 * Shows the shared replay player in a full-screen layout with no title or top bar, along with the
 * anchor's name from the player manager's current item. initView moves the player view into this
 * screen's container and takes the player's screen button as the switch view. The screen button
 * and the system back both end in onBackPressed, which returns RESULT_OK to the caller.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.video_hf

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevan.live.view.replay.ExoVideoView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.bean.live_bean.VideoListHBBean
import live.player.PlayerManager
import live.player.VBackClickListener

/**
 * A replay full screen: the shared replay player moves here, and back (or its screen button,
 * switchView) returns it to HBackPlayActivity.
 */
class VBackPlayActivity : BaseXActivity() {
    lateinit var liveLayout: FrameLayout
    lateinit var backButton: LinearLayout
    lateinit var switchView: View

    override fun getLayoutId(): Int = R.layout.activity_study_hl_play

    override fun isOrientation(): Boolean = false

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        isTitleVisible(false)
        isTopVisible(false)
    }

    override fun initView() {
        super.initView()
        liveLayout = findViewById(R.id.backv_live_lyout)
        backButton = findViewById(R.id.backv_live_back)
        // When the manager holds no item the name is null, so the label shows no text.
        findViewById<TextView>(R.id.backv_live_name).text = (PlayerManager.getInstance().obj as VideoListHBBean?)?.anchor_name
        PlayerManager.attachVideoView(liveLayout)
        // The cast assumes the manager's target is the replay player attached on the line above.
        val player = PlayerManager.getInstance().target as ExoVideoView
        player.setBtnScreen(true)
        switchView = player.screen
    }

    override fun initListener() {
        super.initListener()
        backButton.setOnClickListener(VBackClickListener(this, 0))
        switchView.setOnClickListener { onBackPressed() }
    }

    /**
     * This does not call super. It finishes with the fade animations in place of the default
     * transition.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        finish()
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha)
    }
}
