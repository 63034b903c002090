/*
 * Lines are TextViews in one container, slid left by a single frame runnable on a main-thread
 * handler. The runnable reschedules itself while any line remains and stops once the container is
 * empty. addLine places each line in the next row and starts the loop when it is the first line;
 * clear cancels it. iniView must run before any line is added, because container is set there.
 */
package com.gardevan.live.view.liveplay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardevan.live.R;
import com.gardevan.live.view.LiveViewGroup;

/**
 * Barrage layer: each line enters at the right edge of one of four rows and crosses to the left
 * in six seconds, moved once per frame of the host's display.
 */
public class LiveDanmakView extends LiveViewGroup {
    private static final int ROWS = 4;
    private static final float CROSS_MS = 6000f;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup container;
    /**
     * Milliseconds between frames; 16 until setUpateRate replaces it.
     */
    private long frameMs = 16;
    /**
     * Row for the next line, cycling 0 to 3.
     */
    private int row;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Pixels per frame, so that one full container width takes six seconds: a width of
            // 1080 at 16 ms gives 2.88.
            float step = container.getWidth() * frameMs / CROSS_MS;
            // Walks backwards so that removeViewAt does not shift lines that have not been moved
            // yet.
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View line = container.getChildAt(i);
                line.setTranslationX(line.getTranslationX() - step);
                // A line is removed only once its right edge has passed the left edge.
                if (line.getTranslationX() + line.getWidth() < 0) {
                    container.removeViewAt(i);
                }
            }
            // With no lines left the loop ends; addLine restarts it.
            if (container.getChildCount() > 0) {
                handler.postDelayed(this, frameMs);
            }
        }
    };

    public LiveDanmakView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_danmak;
    }

    @Override
    public void iniView() {
        super.iniView();
        container = findViewById(R.id.sim_danmak_view);
    }

    /**
     * Moves the lines once per frame of the activity's display.
     */
    public void setUpateRate(Activity activity) {
        // A 60 Hz display gives 17 ms and 120 Hz gives 8; the result is never below 1.
        frameMs = Math.max(1, Math.round(1000f / activity.getWindowManager().getDefaultDisplay().getRefreshRate()));
    }

    /**
     * A chat line; bubble gives it the chat background.
     */
    public void addDamu(String text, boolean bubble) {
        TextView line = addLine(text, Color.WHITE);
        if (bubble) {
            line.setBackgroundResource(R.drawable.bg_chat_dm);
        }
    }

    public void addRed(String name) {
        addLine(name + "抢到红包", Color.parseColor("#FF495C"));
    }

    public void addBuyHint(String name, String goodsName) {
        addLine(name + "把「" + goodsName + "」加入购物车", Color.parseColor("#0A96D4"));
    }

    private TextView addLine(String text, int color) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setTextColor(color);
        line.setSingleLine();
        // Row height is a quarter of the container; before layout it is 0, so every line sits at
        // the top.
        int height = container.getHeight() / ROWS;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = height * row;
        row = (row + 1) % ROWS;
        line.setTranslationX(container.getWidth());
        // Checked before addView: only the first line starts the loop, because while lines are
        // present the loop is already scheduled.
        if (container.getChildCount() == 0) {
            handler.postDelayed(frame, frameMs);
        }
        container.addView(line, params);
        return line;
    }

    public void clear() {
        // Cancels the pending frame so the loop does not run on an empty container.
        handler.removeCallbacks(frame);
        container.removeAllViews();
    }
}
