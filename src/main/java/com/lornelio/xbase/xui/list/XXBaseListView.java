/*
 * Builds its whole view tree in code during construction. A LoadView fills the frame and holds a
 * vertical column: the refresh layout, which wraps the RecyclerView, sits above the footer frame.
 * The public refreshLayout and recyclerView are ready as soon as the constructor returns, while
 * the footer is inflated only when setHasFooter is called.
 */
package com.lornelio.xbase.xui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.xui.load.DefaultLoad;
import com.lornelio.xbase.xui.load.LoadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A refreshable list under a LoadView, with an optional page footer below it. Subclasses adjust
 * the defaults in onInitBaseComplete, which runs once the views exist.
 */
public abstract class XXBaseListView extends FrameLayout {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    private LoadView loadView;
    private FrameLayout footerLayout;
    private boolean hasFooter;

    public XXBaseListView(Context context) {
        super(context);
        init();
    }

    public XXBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XXBaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Context context = getContext();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshContent(recyclerView);
        footerLayout = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the refresh area all the height the footer leaves.
        content.addView(refreshLayout, new LinearLayout.LayoutParams(-1, 0, 1));
        // Wrap-content, so an empty footer takes no height.
        content.addView(footerLayout, new LinearLayout.LayoutParams(-1, -2));
        loadView = new LoadView(context);
        loadView.addView(content, new LayoutParams(-1, -1));
        addView(loadView, new LayoutParams(-1, -1));
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers and constructor body.
        onInitBaseComplete();
    }

    public void onInitBaseComplete() {
        // Load more only once the items fill the list.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * The layout of the page footer; 0 for none.
     */
    public int getItemFooterLayoutId() {
        return 0;
    }

    public void setDataBackgroundColor(int color) {
        recyclerView.setBackgroundColor(color);
    }

    public void setLoad(DefaultLoad load) {
        loadView.setLoad(load);
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
        // Rebuilds at once, so getItemFooterLayoutId must already return its final value when this
        // is called.
        updateFooter();
    }

    void updateFooter() {
        // Clearing first keeps repeated calls from stacking footers.
        footerLayout.removeAllViews();
        if (hasFooter && getItemFooterLayoutId() != 0) {
            // Attaches the inflated layout straight into footerLayout; with hasFooter false or a
            // layout id of 0, the footer stays empty.
            LayoutInflater.from(getContext()).inflate(getItemFooterLayoutId(), footerLayout, true);
        }
    }
}
