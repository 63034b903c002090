/*
 * Drives paging for the join list. Load-more adds one to page and loads again. Refresh sets page
 * back to 0, requests the "franchise" ads with AdvCallback, and loads the first page.
 */
package com.ralvotro.angpai.module.Join;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.tools.OptionalCallback;

public final class JoinRefreshListener implements OnRefreshLoadMoreListener, OptionalCallback {
    public final JoinActivity activity;

    public JoinRefreshListener(JoinActivity joinActivity) {
        this.activity = joinActivity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        JoinActivity joinActivity = activity;
        joinActivity.page++;
        joinActivity.loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        JoinActivity joinActivity = activity;
        joinActivity.page = 0;
        CommonApi.buildAdvApi("franchise").submit(joinActivity.new AdvCallback());
        activity.loadData();
    }
}
