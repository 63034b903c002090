/*
 * Checkbox listener that saves a preference through SPUtils, with type choosing the activity: 0
 * treats it as LoginActivity and stores remember, and any other value treats it as NewsActivity
 * and stores dxts.
 */
package com.ralvotro.angpai.main.page_afront;

import android.os.Handler;
import android.widget.CompoundButton;

import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_min.news.NewsActivity;

import app.live.task.LiveTaskRunnable;

public final class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseXActivity activity;

    public final int type;

    public RememberCheckListener(BaseXActivity context, int type) {
        this.type = type;
        this.activity = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (type){
            case 0:
                // activity must really be the matching class for the type, or the cast throws
                // ClassCastException.
                LoginActivity context = (LoginActivity) activity;
                // Checked stores 1, unchecked stores 0.
                if (b) {
                    SPUtils.put(context, "remember", 1);
                } else {
                    SPUtils.put(context, "remember", 0);
                }
                break;
            default:
                NewsActivity context1 = (NewsActivity) activity;
                // dxts is stored inverted: checked stores 0, unchecked stores 1.
                if (b) {
                    SPUtils.put(context1, "dxts", 0);
                } else {
                    SPUtils.put(context1, "dxts", 1);
                }
                context1.showLoadingView();
                // The Handler is tied to the calling thread's looper and, after 900 ms, runs
                // LiveTaskRunnable with this listener and 3; the loading view shown just before is
                // not dismissed here.
                new Handler().postDelayed(new LiveTaskRunnable(this, 3), 900);
                break;
        }
    }
}
