/*
 * Handles taps on a StudyReTabsView tab. It starts a smooth scroll toward the tapped position on
 * the owner's layout manager, then lets the owner's selectTab update the checks and notify its
 * listener.
 */
package com.ralvotro.angpai.main.page_home.study_pay.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import scroll.ItemSmoothScroller;

// 课程的筛选
public final class TabItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final StudyReTabsView owner;

    public TabItemClickListener(StudyReTabsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 平滑滚动，使选中项居中
        RecyclerView.SmoothScroller smoothScroller = new ItemSmoothScroller(owner.recyclerView.getContext(), 0);
        smoothScroller.setTargetPosition(position);
        owner.layoutManager.startSmoothScroll(smoothScroller);
        // Selection runs after the scroll has started, whereas the category strip reports its tab
        // first.
        this.owner.selectTab(position);
    }
}
