/*
 * Closes the activity held by the TsDelActivity$3 callback; it serves as the button action of the
 * popup shown after feedback is sent.
 */
package com.ralvotro.angpai.main.page_home.live_2026.live_ts;

import android.view.View;

/**
 * 关闭反馈页
 */
public final class FinishClickListener implements View.OnClickListener{

    public final TsDelActivity$3 owner;

    public FinishClickListener(TsDelActivity$3 callback){
        this.owner = callback;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.finish();
    }

}
