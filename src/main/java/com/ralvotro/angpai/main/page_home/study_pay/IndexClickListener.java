package com.ralvotro.angpai.main.page_home.study_pay;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * Back (index 0) and the screen button (index 1) of the full-screen player: both leave full
 * screen, back to the course screen.
 */
public final class IndexClickListener extends SingleClickListener {
    public final StudyPlayHorizontalActivity activity;
    public final int index;

    public IndexClickListener(StudyPlayHorizontalActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.onBackPressed();
    }
}
