/*
 * Inflates the rain layout and, in iniView, adds a RedRainView to its redView slot.
 */
package com.gardevan.live.view.red_rain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.gardevan.live.R;
import com.gardevan.live.view.RedViewGroup;

/**
 * The room's red-packet rain; the listener gets 101 with the packets caught when a rain ends.
 */
public class PlayRedyuView extends RedViewGroup {
    /**
     * Set in iniView; callers drive the rain through it with prepare, startRedTime, quit_imm or
     * quit2.
     */
    public RedRainView redView;

    public PlayRedyuView(Context context) {
        super(context);
    }

    public PlayRedyuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_play_redyu;
    }

    @Override
    public void iniView() {
        super.iniView();
        // Passes this as the owner, so the rain reports to this view's listener.
        redView = new RedRainView(this);
        ((ViewGroup) findViewById(R.id.redView)).addView(redView);
    }
}
