/*
 * Shows the live stream list. initEvery and initData each show the loading view and submit the
 * live list request, and LiveListDataCallback handles the result. The static setEmptyVisible
 * switches the no-data view on or off. initListener routes child clicks on rows to
 * ItemChildClickListener. onDestroy stops and releases the player held by the list view.
 */
package com.ralvotro.angpai.main.page_home.live_list;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardevan.live.view.replay.ExoVideoView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.main.page_home.live_list.view.LiveXListView;

import java.util.List;

public class LiveListFragment extends BaseXFragment {

    public LiveXListView listView;
    public View emptyView;
    public List itemList;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    public final void initView() {
        super.initView();
        // The cast requires live_list_view in fragment_live_list to be a LiveXListView.
        listView = (LiveXListView) findViewById(R.id.live_list_view);
        emptyView = findViewById(R.id.live_nodata);
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        getImmersionBar().setStatusBarDark(false);
        showLoadingView();
        // Shows loading first; LiveListDataCallback receives the list result.
        CommonApi.buildLiveListApi().submit(new LiveListDataCallback(this));
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        // Same request as initEvery, with a new LiveListDataCallback for each submission.
        CommonApi.buildLiveListApi().submit(new LiveListDataCallback(this));
    }

    /**
     * Static, so it can be called with the fragment reference. emptyView must already have been
     * found in initView.
     */
    public static void setEmptyVisible(LiveListFragment ref, boolean visible) {
        if (visible) {
            ref.emptyView.setVisibility(View.VISIBLE);
        } else {
            ref.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initListener() {
        // The list view's adapter must already be set and be a BaseQuickAdapter, or the cast or
        // the call fails.
        super.initListener();
        ((BaseQuickAdapter) listView.getAdapter()).setOnItemChildClickListener(new ItemChildClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LiveXListView view = listView;
        // listView is null if initView never ran, and then there is nothing to release.
        if (null != view) {
            // 释放列表中的播放器
            try {
                ExoVideoView videoView = view.player;
                if (videoView != null) {
                    videoView.clearPlay();
                    // Clearing the reference keeps a stopped player from being used again. Any
                    // error during release is only logged.
                    view.player = null;
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }
}
