/*
 * Moves the activity's floating view along with the footer while the list is pulled up, as long as
 * followFooter is set. The new Y is originY plus the drag offset i. Only onFooterMoving does any
 * work; every other callback from SimpleMultiListener is overridden with an empty body.
 */
package com.ralvotro.angpai.module.Join;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public final class JoinFooterListener extends SimpleMultiListener {
    public final JoinActivity activity;

    public JoinFooterListener(JoinActivity joinActivity) {
        this.activity = joinActivity;
    }

    @Override
    public final void onFooterMoving(RefreshFooter refreshFooter, boolean z, float f2, int i, int i2, int i3) {
        // A zero offset is skipped, so the view keeps its last moved position instead of going
        // back to originY here.
        if (i != 0) {
            JoinActivity joinActivity = this.activity;
            if (joinActivity.followFooter) {
                // For example, originY 300 and an offset of 40 put the view at Y 340.
                joinActivity.floatView.setY(joinActivity.originY + i);
            }
        }
    }

    @Override
    public final void onFooterFinish(RefreshFooter refreshFooter, boolean z) {
    }

    @Override
    public final void onFooterReleased(RefreshFooter refreshFooter, int i, int i2) {
    }

    @Override
    public final void onFooterStartAnimator(RefreshFooter refreshFooter, int i, int i2) {
    }

    @Override
    public final void onHeaderFinish(RefreshHeader refreshHeader, boolean z) {
    }

    @Override
    public final void onHeaderMoving(RefreshHeader refreshHeader, boolean z, float f2, int i, int i2, int i3) {
    }

    @Override
    public final void onHeaderReleased(RefreshHeader refreshHeader, int i, int i2) {
    }

    @Override
    public final void onHeaderStartAnimator(RefreshHeader refreshHeader, int i, int i2) {
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState refreshState, RefreshState refreshState2) {
    }
}
