package com.lornelio.xbase.xui.load;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lornelio.xbase.xui.listener.ILoadRefresh;

/**
 * Lays the view of the current load state (loading, fail, empty) over its content; showData
 * removes it. The look comes from the DefaultLoad set.
 */
public class LoadView extends FrameLayout {

    private DefaultLoad load = new DefaultLoad();
    private ILoadRefresh loadRefresh;
    private View stateView;

    public LoadView(Context context) {
        super(context);
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoad(DefaultLoad load) {
        this.load = load;
        load.setLoadRefresh(loadRefresh);
    }

    public void setLoadRefresh(ILoadRefresh loadRefresh) {
        this.loadRefresh = loadRefresh;
        load.setLoadRefresh(loadRefresh);
    }

    public void showLoading() {
        showState(load.createLoadingView(this));
    }

    public void showFail() {
        showState(load.createFailView(this));
    }

    public void showEmpty() {
        showState(load.createEmptyView(this));
    }

    public void showData() {
        removeView(stateView);
        stateView = null;
    }

    private void showState(View view) {
        showData();
        stateView = view;
        // Opaque and clickable, so the content below is neither seen nor touched.
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);
        addView(view, new LayoutParams(-1, -1));
    }
}
