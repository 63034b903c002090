/*
 * Text carousel built on a ViewFlipper with one single-line TextView per string. setDatas rebuilds
 * the children and, when there is more than one text, posts animRunnable after interval ms.
 * isStarted tracks whether a post may be pending, so stopViewAnimator removes callbacks only then.
 * Detaching from the window stops the timer.
 */
package com.ralvotro.angpai.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;


import java.util.List;

import app.device.ActionRunnable;

/**
 * 上下滚动的文字轮播: 每隔 interval 毫秒翻到下一条(翻页由 ActionRunnable 10 执行)。
 */
public class TextBannerView extends FrameLayout {
    public final ViewFlipper viewFlipper;
    public boolean isStarted;
    /**
     * Delay in milliseconds, read when setDatas posts, so change it before calling setDatas.
     */
    public int interval = 3000;
    public int animDuration = 500;
    public int inAnimResId = android.R.anim.slide_in_left;
    public int outAnimResId = android.R.anim.slide_out_right;
    public final Runnable animRunnable = new ActionRunnable(this, 10);

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewFlipper = new ViewFlipper(context);
        addView(viewFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDatas(List<String> texts) {
        // Stopping first keeps a pending tick from acting on children that are about to be
        // removed.
        stopViewAnimator();
        viewFlipper.removeAllViews();
        for (String text : texts) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setSingleLine(true);
            viewFlipper.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With zero or one text no timer is posted, so a single text stays still.
        if (texts.size() > 1) {
            isStarted = true;
            postDelayed(animRunnable, interval);
        }
    }

    public void stopViewAnimator() {
        if (isStarted) {
            removeCallbacks(animRunnable);
            isStarted = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops on detach so the posted runnable does not keep firing for a view that is off the
        // window.
        stopViewAnimator();
        super.onDetachedFromWindow();
    }
}
