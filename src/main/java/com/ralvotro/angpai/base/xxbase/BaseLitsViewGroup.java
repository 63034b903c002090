package com.ralvotro.angpai.base.xxbase;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A paged list: pulling reloads page 1 and loading more asks for the page after the last one
 * shown. Subclasses request a page in httpRequestData and hand the rows back through
 * simpleRequestData.
 */
public abstract class BaseLitsViewGroup extends BaseXViewGroup {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recy;
    private BaseQuickAdapter adapter;
    private FrameLayout emptyLayout;
    private View loadingView;
    private int page;

    public BaseLitsViewGroup(Context context) {
        super(context);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract BaseQuickAdapter setAdapter();

    public abstract void httpRequestData(int page);

    @Override
    public int getLayoutId() {
        return R.layout.base_lits_view;
    }

    @Override
    public void iniCreate(Context context) {
        refreshLayout = findViewById(R.id.base_lits_refresh);
        recy = findViewById(R.id.base_lits_recy);
        emptyLayout = findViewById(R.id.base_lits_empty);
        loadingView = findViewById(R.id.base_lits_loading);
        loadingView.setBackgroundColor(setLoading_bg());
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(setHeander_color());
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(setfooter_color());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableRefresh(isRefresh());
        refreshLayout.setEnableLoadMore(isLoadMore());
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> httpRequestData(page + 1));
        recy.setLayoutManager(setLayoutManager());
        adapter = setAdapter();
        recy.setAdapter(adapter);
        adapterListener();
    }

    /**
     * Runs once the adapter is set, to attach its listeners.
     */
    public void adapterListener() {
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public boolean isRefresh() {
        return false;
    }

    public boolean isLoadMore() {
        return false;
    }

    /**
     * False keeps the empty view hidden when the list has nothing to show.
     */
    public boolean isErr() {
        return true;
    }

    public RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public int setLoading_bg() {
        return Color.WHITE;
    }

    public int setHeander_color() {
        return Color.WHITE;
    }

    public int setfooter_color() {
        return Color.WHITE;
    }

    /**
     * The view shown when the list is empty.
     */
    public View setEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, emptyLayout, false);
    }

    /**
     * Reloads page 1, keeping the rows on screen until it arrives.
     */
    public void refresh() {
        httpRequestData(1);
    }

    /**
     * Reloads page 1 under the loading view.
     */
    public void refreshLoading() {
        showLoadingView();
        refresh();
    }

    /**
     * Shows the rows of a page. A currentPage of 1 or less replaces the list, a later one adds
     * to it; more pages are loaded while currentPage is below lastPage.
     */
    public void simpleRequestData(List<?> data, int currentPage, int lastPage) {
        page = currentPage;
        if (currentPage <= 1) {
            adapter.setNewData(data);
        } else if (data != null) {
            adapter.addData(data);
        }
        refreshLayout.setEnableLoadMore(isLoadMore() && currentPage < lastPage);
        setIsAllEmpty(adapter.getData().isEmpty());
        hideLoading();
    }

    public void setIsAllEmpty(boolean isAllEmpty) {
        emptyLayout.removeAllViews();
        if (isAllEmpty && isErr()) {
            emptyLayout.addView(setEmptyView());
            emptyLayout.setVisibility(VISIBLE);
        } else {
            emptyLayout.setVisibility(GONE);
        }
    }

    public void showLoadingView() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoadingView() {
        loadingView.setVisibility(GONE);
    }

    /**
     * Ends every loading state: the loading view and the refresh and load-more indicators.
     */
    public void hideLoading() {
        hideLoadingView();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
