/*
 * Handles taps on Register3Activity's tab list. Only the tapped tab is marked checked, the
 * fragment at the same position is shown with the position as its tag, and the tab adapter is
 * refreshed. The tab list is then smooth-scrolled to that tab. All state lives in the activity's
 * public fields.
 */
package com.ralvotro.angpai.main.page_afront.register;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import scroll.ItemSmoothScroller;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.base.XXTabBean;

public final class Register3ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final Register3Activity activity;
    public Register3ItemClickListener(Register3Activity activity) {this.activity=activity;}

    @Override
    public final void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
        // Taps do nothing until fragments exist, and position indexes both tabList and fragments,
        // so the two lists must stay the same length and order.
        if(activity.fragments.size()>0){
            for (int i = 0; i < activity.tabList.size(); i++) {
                // Every tab is cleared first so exactly one is checked after the next line, e.g.
                // tapping tab 2 leaves only index 2 true.
                activity.tabList.get(i).isCheck=false;
            }
            activity.tabList.get(position).isCheck=true;
            activity.showFragment(activity.fragments.get(position),position+"");
            // The adapter is refreshed only after the flags change, so the list redraws with the
            // new checked state.
            activity.tabAdapter.notifyDataSetChanged();

            RecyclerView.LayoutManager layoutManager = activity.layoutManager;
            // The scroller is built on the tab list's context and driven by the activity's layout
            // manager, which must belong to that list.
            RecyclerView.SmoothScroller scroller = new ItemSmoothScroller(activity.tabRecyclerView.getContext(), 0);
            scroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(scroller);
        }
    }
}
