package com.ralvotro.angpai.base.xxbase;

import android.view.View;

import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_home.goods_list.screen.bottom.BottomScreenFragment;
import com.ralvotro.angpai.main.page_home.goods_list.screen.bottom.ScreenAdapter;

/**
 * A tap on a manufacturer of the filter panel's quick list (kind 1, the only kind): it becomes
 * the manufacturer filter, or clears the filter when it already is.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ScreenAdapter adapter;
    public final GoodsWords words;
    public final String name;

    public ItemClickListener(ScreenAdapter adapter, GoodsWords words, String name, int kind) {
        this.adapter = adapter;
        this.words = words;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        if (words == null) {
            return;
        }
        if (name.trim().equals(words.getManufacturerString())) {
            words.manufacturer.clear();
        } else {
            words.setManufacturer(name.trim());
        }
        // Shows the new filter and re-highlights the list.
        ((BottomScreenFragment) adapter.fragment).refreshViews();
    }
}
