/*
 * Handles taps on the category strip of StudyFenlleiView. It checks only the tapped tab, redraws
 * the list, reports that tab to the owner's listener with code 100, and then smooth-scrolls the
 * strip toward that position.
 */
package com.ralvotro.angpai.main.page_home.study_pay.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import scroll.ItemSmoothScroller;

// 分类的选择器
public final class FenleiItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final StudyFenlleiView owner;

    public FenleiItemClickListener(StudyFenlleiView owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Every flag is cleared first so that only one tab stays checked. For example, tapping
        // position 1 after position 0 leaves only tabs[1] checked.
        int index = 0;
        while (index < owner.tabs.size()) {
            owner.tabs.get(index).isCheck = false;
            index++;
        }
        this.owner.tabs.get(position).isCheck = true;
        this.owner.adapter.notifyDataSetChanged();
        // The listener gets the new tab before the scroll starts, so it sees the choice while the
        // strip is still moving.
        this.owner.getListener().onCallback(100, this.owner.tabs.get(position));
        // 平滑滚动，使选中项居中
        RecyclerView.SmoothScroller smoothScroller = new ItemSmoothScroller(owner.recyclerView.getContext(), 0);
        smoothScroller.setTargetPosition(position);
        owner.layoutManager.startSmoothScroll(smoothScroller);
    }
}
