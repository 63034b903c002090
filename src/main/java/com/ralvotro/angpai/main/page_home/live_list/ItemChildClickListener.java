/*
 * Handles child-view clicks in the live list. It reads the clicked row's LiveListBean from the
 * adapter of the fragment's list view, not from the adapter passed in.
 */
package com.ralvotro.angpai.main.page_home.live_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.live_bean.LiveListBean;
import com.ralvotro.angpai.main.page_home.live_list.view.LiveXListView;

import java.util.List;

public final class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final LiveListFragment fragment;

    public ItemChildClickListener(LiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LiveXListView xx = fragment.listView;
        BaseQuickAdapter imp = (BaseQuickAdapter) xx.getAdapter();
        List<LiveListBean> datas = imp.getData();
        // position indexes that adapter's data; a position past its size throws
        // IndexOutOfBoundsException.
        LiveListBean vData = datas.get(position);
    }
}
