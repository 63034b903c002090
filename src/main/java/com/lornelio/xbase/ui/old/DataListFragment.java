/*
 * Provides an abstract fragment that shows a complete, caller-supplied list with a load-state
 * view, without paging or pull-to-refresh. Callers push a whole list through setData.
 * updateLoadView then picks the empty or data state and redraws, but only after initData has set
 * uiFinish. Subclasses supply the view-holder methods and may add a top view and a column count.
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

import com.lornelio.xbase.R;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.load.ILoadRefresh;
import com.lornelio.xbase.ui.load.LoadMutual;

import java.util.ArrayList;
import java.util.List;

/**
 * Marked deprecated; the paged BaseListFragment covers the same layout plus refresh and load-more.
 */
@Deprecated
public abstract class DataListFragment extends Fragment {

    public DefaultLoadView loadView;

    private LinearLayout rootView;

    private RecyclerView recyclerView;

    private RvAdapter adapter;

    private List data = new ArrayList();

    /**
     * Stays false until initData runs, so setData calls made before the view exists only store the
     * list.
     */
    private boolean uiFinish = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initListener and initData, which both use loadView.
        if (rootView == null) {
            rootView = (LinearLayout)inflater.inflate(R.layout.fragment_base_list_data, container, false);
            initView();
            initListener();
            initData();
        }
        return rootView;
    }

    public int getBackgroundColor(){
        return Color.parseColor("#ffffff");
    }

    public void removeData(Object object){
        data.remove(object);
        if (data.size() == 0) {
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

    /**
     * An empty list shows the empty state, otherwise the data state; either way the adapter is
     * redrawn.
     */
    private void updateLoadView() {
        if (!uiFinish) {
            return;
        }

        if (data.size() == 0) {
            loadView.showEmpty();
        } else {
            loadView.showData();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the uiFinish gate and then applies whatever setData stored earlier.
     */
    public void initData() {
        uiFinish = true;
        updateLoadView();
    }

    private void initTopView(){
        View topView = onCreateTopView(rootView);
        if (topView != null) {
            rootView.addView(topView, 0);
        }
    }

    public View onCreateTopView(ViewGroup parent){
        return null;
    }


    /**
     * The load view's background is set from getBackgroundColor before anything is shown.
     */
    public void initView() {
        loadView = (DefaultLoadView)rootView.findViewById(R.id.v_load);
        loadView.setLoadBackgroundColor(getBackgroundColor());
        recyclerView = rootView.findViewById(R.id.list);
        int column = getColumn();
        if (column <= 1) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
        } else {
            GridLayoutManager manager = new GridLayoutManager(getContext(), column);
            manager.setReverseLayout(false);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            manager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(manager);
        }
        adapter = new RvAdapter();
        recyclerView.setAdapter(adapter);
        initTopView();
    }

    /**
     * Retry only reveals the list again; no data is reloaded because this class never requests
     * data.
     */
    public void initListener() {
        loadView.setLoadRefresh(new ILoadRefresh(){

            @Override
            public void onRefresh() {
                loadView.showData();
            }
        });
    }

    public void setLoadCreateView(LoadMutual loadMutual) {
        loadView.setLoadMutual(loadMutual);
    }

    /**
     * A null argument is treated as an empty list, so setData(null) after initData shows the empty
     * state; elements are copied into the fragment's own list.
     */
    public void setData(List dataList ) {
        data.clear();
        if (dataList != null) {
            data.addAll(dataList);
        }
        updateLoadView();
    }

    public <T> T getData(int position) {
        // Unchecked cast; a wrong element type fails at the caller's assignment.
        return (T)data.get(position);
    }

    public <T> List<T> getAllData(){
        // Returns the backing list itself rather than a copy.
        return data;
    }

    public int getRvItemCount() {
        return data.size();
    }

    /**
     *
     * @return 列数，等于1默认为线性布局
     */
    public int getColumn() {
        // Values of 1 or less give a vertical linear layout; larger values give a grid with that
        // many columns.
        return 1;
    }

    public int getRvItemViewType(int position) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Forwards count, view type, creation and binding to the fragment's Rv methods.
     */
    public class RvAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            return DataListFragment.this.getRvItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return DataListFragment.this.getRvItemCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return DataListFragment.this.onCreateRvViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            DataListFragment.this.onBindRvViewHolder(viewHolder, i);
        }
    }
}
