/*
 * Single-select tap handler for the district chips: it hides the keyboard, unchecks every item,
 * checks the tapped one, redraws the adapter and reports the item to the view's listener as type
 * 101. It reads searchView.items rather than the adapter passed in, and the two match because
 * setData gives both the same list. Example: with items A, B, C and A checked, tapping position 2
 * leaves only C checked.
 */
package com.ralvotro.angpai.main.page_home.diy_room.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.base.DiySearchItem;

import keyboard.KeyboardUtils;

public final class DiySearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DiySearchView searchView;

    public DiySearchItemClickListener(DiySearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DiySearchView searchView = this.searchView;
        KeyboardUtils.hideSoftInput(searchView.getContext(), searchView.editText);
        for (int index = 0; index < searchView.items.size(); index++) {
            ((DiySearchItem) searchView.items.get(index)).isCheck = false;
        }
        ((DiySearchItem) searchView.items.get(i)).isCheck = true;
        searchView.adapter.notifyDataSetChanged();
        DiySearchItem searchItem = (DiySearchItem) searchView.items.get(i);
        searchView.getListener().onCallback(101, searchItem);
    }
}
