/*
 * Runs an ActionRunnable built from this view and 18 each time the view is attached to a window.
 */
package com.ralvotro.angpai.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.device.ActionRunnable;

/**
 * 放在 HMViewPager 里的横向列表: 挂到窗口后把自己登记给外层的每个 HMViewPager(ActionRunnable 18),
 * 这样横向滑动先交给列表。
 */
public class HMRecyclerView extends RecyclerView {

    public HMRecyclerView(Context context) {
        super(context);
    }

    public HMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The runnable is posted rather than run at once, so it executes after the attach pass has
        // finished.
        post(new ActionRunnable(this, 18));
    }
}
