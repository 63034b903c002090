/*
 * Full-screen landscape playback screen for a study video. initCreate turns off navigation bar and
 * keyboard handling in the immersion helper and hides the title and top areas. initView then reads
 * the name from the StudyPayBean held by the DownloadCallback singleton, attaches the player to
 * this screen's FrameLayout, and sets up its screen button. The back button and the screen button
 * both use IndexClickListener, with indexes 0 and 1. A back press sets RESULT_OK before the screen
 * finishes with the enteralpha and exitalpha animations.
 */
package com.ralvotro.angpai.main.page_home.study_pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevan.live.view.replay.ExoVideoView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.study_bean.StudyPayBean;
import com.ralvotro.angpai.tools.StatusBarHelper;

/**
 * @ClassName StudyPlayHorizontalActivity
 */
public class StudyPlayHorizontalActivity extends BaseXActivity {

    public FrameLayout liveLayout;
    public LinearLayout backButton;

    public final static int defaultValue = 0;

    @Override public final int getLayoutId() { return R.layout.activity_study_hl_play; }

    @Override public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        StatusBarHelper immersion = getImmersionBar();
        immersion.navigationBarEnabled = false;
        immersion.keyboardEnabled = false;
        // Both flags are set on the helper first, and applyBarConfig then applies them together.
        immersion.applyBarConfig();
        isTitleVisible(false);
        isTopVisible(false);
    }

    @Override public final void initListener() {
        super.initListener();
        backButton.setOnClickListener(new IndexClickListener(this, defaultValue));
    }

    @Override public final void initView() {
        super.initView();
        liveLayout = (FrameLayout) findViewById(R.id.backv_live_lyout);
        backButton = (LinearLayout) findViewById(R.id.backv_live_back);
        TextView name = (TextView) findViewById(R.id.backv_live_name);
        // The cast throws ClassCastException if the singleton's payBean is not a StudyPayBean.
        name.setText(((StudyPayBean) DownloadCallback.getInstance().payBean).name);
        DownloadCallback dhb = DownloadCallback.getInstance();
        // attachContainer is static and gets this screen's layout before prepare is called.
        DownloadCallback.attachContainer(liveLayout);
        DownloadCallback download = DownloadCallback.getInstance();
        download.prepare();
        ((ExoVideoView) download.player).setBtnScreen(true);
        DownloadCallback screen = DownloadCallback.getInstance();
        // The second prepare runs just before the player's screen control is wired to index 1.
        screen.prepare();
        ((ExoVideoView) screen.player).getScreen()
                .setOnClickListener(new IndexClickListener(this, 1));
    }


    @Override public final boolean isOrientation() { return false; }

    @Override public final void onBackPressed() {
        super.onBackPressed();
        // An empty Intent with RESULT_OK reports a normal return to the caller without passing any
        // data.
        setResult(RESULT_OK, new Intent());
        finish();
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
    }
}
