/*
 * Builds the three state views a LoadView shows: a centred spinner, a grey fail text and a grey
 * empty text inside a SwipeRefreshLayout. Fail-view taps and empty-view pulls both end in
 * onViewClick, which reads the listener field when the gesture happens. createEmptyContent lets a
 * subclass change the empty body and keep the pull frame.
 */
package com.lornelio.xbase.xui.load;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornelio.xbase.xui.listener.ILoadRefresh;

/**
 * The look of a LoadView's states. Tapping the fail view or pulling the empty view asks the
 * refresh listener to load again.
 */
public class DefaultLoad {

    private ILoadRefresh loadRefresh;

    public void setLoadRefresh(ILoadRefresh loadRefresh) {
        this.loadRefresh = loadRefresh;
    }

    public View createLoadingView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        // -2 is WRAP_CONTENT, so the spinner keeps its own size and sits in the middle of the
        // frame.
        layout.addView(new ProgressBar(parent.getContext()),
                new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return layout;
    }

    public View createFailView(ViewGroup parent) {
        View view = text(parent, "加载失败,点击重试");
        // The static handler gets this instance, so a listener set later through setLoadRefresh is
        // still the one called.
        view.setOnClickListener(v -> onViewClick(this, v));
        return view;
    }

    public View createEmptyView(ViewGroup parent) {
        SwipeRefreshLayout layout = new SwipeRefreshLayout(parent.getContext());
        layout.addView(createEmptyContent(parent));
        // The lambda captures layout so that onSwipeRefresh can stop this frame's spinner.
        layout.setOnRefreshListener(() -> onSwipeRefresh(this, layout));
        return layout;
    }

    /**
     * What the empty view shows inside its pull-to-refresh frame.
     */
    public View createEmptyContent(ViewGroup parent) {
        return text(parent, "暂无数据");
    }

    private static TextView text(ViewGroup parent, String text) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public static void onViewClick(DefaultLoad load, View view) {
        // Without a listener, a tap or a pull does nothing.
        if (load.loadRefresh != null) {
            load.loadRefresh.onRefresh();
        }
    }

    /**
     * The view is cast to SwipeRefreshLayout, so only the empty view's frame may be passed. Its
     * spinner is stopped before the retry is asked for.
     */
    public static void onSwipeRefresh(DefaultLoad load, View view) {
        ((SwipeRefreshLayout) view).setRefreshing(false);
        onViewClick(load, view);
    }
}
