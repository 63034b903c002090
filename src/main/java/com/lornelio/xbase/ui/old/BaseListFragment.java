/*
 * Provides an abstract fragment that shows a paged list inside a pull-to-refresh layout with a
 * load-state view on top. Subclasses supply requestData and the view-holder methods. They report
 * each page back through setRequestData, which fills the shared data list, switches the load view
 * between data, empty and failure states, and stops the refresh or load-more spinner. The page
 * field is reset to 0 by every refresh path and is raised by load-more. It is lowered again when a
 * later page fails, so the next load-more retries that page.
 */
package com.lornelio.xbase.ui.old;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornelio.xbase.R;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.load.ILoadRefresh;
import com.lornelio.xbase.ui.load.LoadMutual;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment extends Fragment {

    /**
     * Public so subclasses and callers can switch load states directly; it stays null until
     * initView runs.
     */
    public DefaultLoadView loadView;

    /**
     * Cached after the first inflation, so recreating the fragment's view returns the same tree
     * without running init again.
     */
    private LinearLayout rootView;

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private RvAdapter adapter;

    /**
     * Backing list for the adapter; every count, lookup and bind goes through it.
     */
    private List datas = new ArrayList();

    /**
     * Index of the last requested page; 0 means the first page.
     */
    private int page = 0;

    /**
     * Order matters: initView assigns the fields that initListener and initData use, so running
     * initData first would throw on a null loadView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = (LinearLayout)inflater.inflate(R.layout.xbase_fragment_old_base_list, container, false);
            initView();
            initListener();
            initData();
        }
        return rootView;
    }


    /**
     * A top view goes in at index 0, above the list; a bottom view is appended after all existing
     * children.
     */
    private void initTopAndBottomView(){
        View topView = onCreateTopView(rootView);
        if (topView != null) {
            rootView.addView(topView, 0);
        }
        View bottomView = onCreateBottomView(rootView);
        if (bottomView != null) {
            rootView.addView(bottomView, rootView.getChildCount());
        }
    }

    public View onCreateBottomView(ViewGroup parent){
        return null;
    }

    public View onCreateTopView(ViewGroup parent){
        return null;
    }


    public View createRefreshEmptyView(ViewGroup parent){
        return null;
    }
    public View createFaillView(ViewGroup parent) {
        return null;
    }

    public View createLoadView(ViewGroup parent) {
        return null;
    }

    public View createLoadingView(ViewGroup parent) {
        return null;
    }

    /**
     * Returns null unless a subclass supplies createRefreshEmptyView. Otherwise the view is
     * wrapped in a pull-to-refresh container whose listener stops the spinner at once and calls
     * refreshAndLoad, which shows the load state instead.
     */
    public View createEmptyView(ViewGroup parent) {
        View emptyView = createRefreshEmptyView(parent);
        if (emptyView == null) {
            return null;
        }
        View container = LayoutInflater.from(getContext()).inflate(R.layout.layout_baselist_empty, parent, false);
        container.setBackgroundColor(getBackgroundColor());
        SwipeRefreshLayout refreshLayout = container.findViewById(R.id.srl_refresh);
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(false);
            refreshAndLoad();
        });
        refreshLayout.addView(emptyView);
        return container;
    }

    public int getBackgroundColor(){
        return Color.parseColor("#ffffff");
    }

    public boolean canRefresh(){
        return false;
    }

    public boolean canLoadmore(){
        return false;
    }

    /**
     * The list is redrawn even when the object was not present; removing the last item switches
     * the view to the empty state.
     */
    public void removeData(Object object){
        datas.remove(object);
        if (datas.size() == 0) {
            loadView.showEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setDataViewBackgroundColor(int color) {
        if (recyclerView != null) {
            recyclerView.setBackgroundColor(color);
        }
    }

    public void setEnableAutoLoadMore(boolean enable) {
        refreshLayout.setEnableAutoLoadMore(enable);
    }
    public void setEnableLoadmore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    /**
     * Unlike the refresh methods below, there is no null check, so this must run after initView.
     */
    public void initData() {
        loadView.showLoad();
        page = 0;
        requestData(page);
    }

    /**
     * Shows the load state and reloads page 0; does nothing before the view exists.
     */
    public void refreshAndLoad() {
        if (loadView != null) {
            loadView.showLoad();
            page = 0;
            requestData(page);
        }
    }

    /**
     * Same as refreshAndLoad except it uses the loading state, from createLoadingView, rather than
     * the load state.
     */
    public void refreshAndLoading() {
        if (loadView != null) {
            loadView.showLoading();
            page = 0;
            requestData(page);
        }
    }

    /**
     * Reloads page 0 silently, leaving the current load state on screen.
     */
    public void refreshData() {
        if (loadView != null) {
            page = 0;
            requestData(page);
        }
    }

    public boolean isToTop() {
        if (recyclerView != null) {
            // canScrollVertically(-1) is false once the list cannot move up; before the view
            // exists this reports true.
            return !recyclerView.canScrollVertically(-1);
        } else {
            return true;
        }
    }

    public boolean isToBottom() {
        if (recyclerView != null) {
            return !recyclerView.canScrollVertically(1);
        } else {
            return true;
        }
    }

    /**
     * Implementations must eventually call setRequestData with the same page number, since that
     * call ends the refresh or load-more spinner.
     */
    public abstract void requestData(int page);

    /**
     * Load-more is kept off while content does not fill the screen, and auto load-more fires near
     * the bottom.
     */
    public void initView() {
        loadView = rootView.findViewById(R.id.v_load);
        refreshLayout = rootView.findViewById(R.id.refresh);
        recyclerView = rootView.findViewById(R.id.list);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableAutoLoadMore(true);
        int column = getColumn();
        if (column <= 1) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
        } else {
            GridLayoutManager manager = new GridLayoutManager(getContext(), column);
            manager.setReverseLayout(false);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            manager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(manager);
        }
        adapter = new RvAdapter();
        recyclerView.setAdapter(adapter);
        // canLoadmore and canRefresh are read only here, so changing their result later has no
        // effect unless setEnableLoadmore is called.
        refreshLayout.setEnableLoadMore(canLoadmore());
        refreshLayout.setEnableRefresh(canRefresh());
        initTopAndBottomView();
    }

    /**
     * Pull-to-refresh and the load view's retry both reset page to 0; load-more raises page before
     * requesting, so page becomes the index being fetched.
     */
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                requestData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page ++;
                requestData(page);
            }
        });
        loadView.setLoadMutual(new LoadMutual() {
            @Override
            public View createEmptyView(ViewGroup parent) {
                return BaseListFragment.this.createEmptyView(parent);
            }

            @Override
            public View createFaillView(ViewGroup parent) {
                return BaseListFragment.this.createFaillView(parent);
            }

            @Override
            public View createLoadView(ViewGroup parent) {
                return BaseListFragment.this.createLoadView(parent);
            }

            @Override
            public View createLoadingView(ViewGroup parent) {
                return BaseListFragment.this.createLoadingView(parent);
            }
        });
        loadView.setLoadRefresh(new ILoadRefresh(){

            @Override
            public void onRefresh() {
                loadView.showLoad();
                page = 0;
                requestData(page);
            }
        });
    }

    public void setLoadMutual(LoadMutual loadMutual){
        loadView.setLoadMutual(loadMutual);
    }

    /**
     * Page 0 with null clears the list and shows failure; page 0 with an empty list shows empty;
     * otherwise the list is replaced and load-more re-enabled if allowed. For a later page, null
     * lowers the page field: if page 2 fails, page drops to 1 and the next load-more asks for 2
     * again. An empty later page turns load-more off.
     */
    public void setRequestData(int page, List data) {
        // Set first so the list is visible; the page-0 branches below may overwrite it with empty
        // or failure.
        loadView.showData();
        if (page == 0) {
            if (data == null) {
                datas.clear();
                adapter.notifyDataSetChanged();
                loadView.showFaill();
            } else {
                if (data.size() == 0) {
                    loadView.showEmpty();
                } else {
                    if (canLoadmore()) {
                        setEnableLoadmore(true);
                    }
                    loadView.showData();
                }
                datas.clear();
                datas.addAll(data);
                adapter.notifyDataSetChanged();
            }
            refreshLayout.finishRefresh();
        } else {
            if (data == null) {
                // The branch is chosen by the parameter, but the field is decremented, so both
                // should hold the same page.
                this.page -- ;
            } else {
                if (data.size() == 0) {
                    setEnableLoadmore(false);
                } else {
                    datas.addAll(data);
                    adapter.notifyDataSetChanged();
                    loadView.showData();
                }
            }
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Unchecked cast; a wrong type only fails at the caller's assignment.
     */
    public <T> T getData(int position) {
        return (T)datas.get(position);
    }

    public <T> List<T> getAllData(){
        // Returns the backing list itself, so changes made through it show after
        // notifyDataSetChanged.
        return datas;
    }

    public int getRvItemCount() {
        return datas.size();
    }

    /**
     *
     * @return 列数，等于1默认为线性布局
     */
    public int getColumn() {
        // Any value of 1 or less gives a vertical linear layout; larger values give a vertical
        // grid with that many columns.
        return 1;
    }

    /**
     * Default gives every row the same type, 0, which is passed to onCreateRvViewHolder.
     */
    public int getRvItemViewType(int position) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Thin adapter that hands every call back to the fragment's Rv methods, so subclasses never
     * touch the adapter directly.
     */
    public class RvAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            return BaseListFragment.this.getRvItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return BaseListFragment.this.getRvItemCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return BaseListFragment.this.onCreateRvViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            BaseListFragment.this.onBindRvViewHolder(viewHolder, i);
        }
    }
}
