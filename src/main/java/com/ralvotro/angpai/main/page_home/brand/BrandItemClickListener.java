/*
 * Opens a goods list for a tapped brand in the brand grid. The handler takes the tapped item from
 * the list adapter's data and turns its id into a brand filter, whose name becomes the title.
 */
package com.ralvotro.angpai.main.page_home.brand;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.bean.common.HomeUnit;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;

public final class BrandItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final NewBrandActivity activity;

    public BrandItemClickListener(NewBrandActivity newBrandActivity) {
        this.activity = newBrandActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        NewBrandActivity newBrandActivity = this.activity;
        // The position n indexes straight into the adapter's data list, so that data must hold
        // HomeUnit items or the cast fails.
        HomeUnit bean = (HomeUnit)newBrandActivity.listView.getAdapter().getData().get(n);
        GoodsWords words = new GoodsWords();
        // The concatenation turns the id into a string whatever its type.
        words.brandId = "" + bean.getId();
        GoodsListActivity.start(newBrandActivity, bean.getName(), words);
    }
}
