/*
 * Keeps at most one state view above its children. Each show method asks LoadMutual for a view,
 * falls back to the DefaultLoad one, and hands it to showState, which replaces the current state
 * view. Retry taps from either source end in onViewClick, which calls the ILoadRefresh if one is
 * set.
 */
package com.lornelio.xbase.ui.load;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornelio.xbase.xui.load.DefaultLoad;

/**
 * Lays the view of the current load state over its content: load (opaque), loading (over the
 * content), empty and fail; showData removes it. LoadMutual may supply each view.
 */
public class DefaultLoadView extends FrameLayout {

    private final DefaultLoad defaults = new DefaultLoad();
    private LoadMutual loadMutual;
    private ILoadRefresh loadRefresh;
    private int loadBackgroundColor = Color.WHITE;
    private View stateView;

    {
        // Runs after the FrameLayout constructor in both constructors, so the default views'
        // refresh action reaches this view's loadRefresh.
        defaults.setLoadRefresh(() -> onViewClick(this, this));
    }

    public DefaultLoadView(Context context) {
        super(context);
    }

    public DefaultLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMutual(LoadMutual loadMutual) {
        this.loadMutual = loadMutual;
    }

    public void setLoadRefresh(ILoadRefresh loadRefresh) {
        this.loadRefresh = loadRefresh;
    }

    public void setLoadBackgroundColor(int color) {
        loadBackgroundColor = color;
    }

    public void showLoad() {
        View view = loadMutual == null ? null : loadMutual.createLoadView(this);
        // With no supplied view, this falls back to the same default view as showLoading; only the
        // background differs.
        showState(view != null ? view : defaults.createLoadingView(this), loadBackgroundColor);
    }

    public void showLoading() {
        View view = loadMutual == null ? null : loadMutual.createLoadingView(this);
        showState(view != null ? view : defaults.createLoadingView(this), Color.TRANSPARENT);
    }

    public void showEmpty() {
        View view = loadMutual == null ? null : loadMutual.createEmptyView(this);
        showState(view != null ? view : defaults.createEmptyView(this), loadBackgroundColor);
    }

    public void showFaill() {
        View view = loadMutual == null ? null : loadMutual.createFaillView(this);
        if (view == null) {
            view = defaults.createFailView(this);
        } else {
            // Only a supplied fail view has its click wired to refresh here; the default one
            // relies on the refresh action given to defaults.
            view.setOnClickListener(v -> onViewClick(this, v));
        }
        showState(view, loadBackgroundColor);
    }

    public void showData() {
        // stateView is null before any state has been shown.
        removeView(stateView);
        stateView = null;
    }

    private void showState(View view, int color) {
        // Clearing first keeps at most one state view in the layout.
        showData();
        stateView = view;
        view.setBackgroundColor(color);
        // Clickable, so the content below gets no touches while a state shows.
        view.setClickable(true);
        // -1 is MATCH_PARENT, so the state view covers the whole frame.
        addView(view, new LayoutParams(-1, -1));
    }

    /**
     * The clicked view is not used; with no loadRefresh set, the tap does nothing.
     */
    public static void onViewClick(DefaultLoadView view, View clicked) {
        if (view.loadRefresh != null) {
            view.loadRefresh.onRefresh();
        }
    }

    public static void onSwipeRefresh(DefaultLoadView view, View swipe) {
        ((SwipeRefreshLayout) swipe).setRefreshing(false);
        onViewClick(view, swipe);
    }
}
