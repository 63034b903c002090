/*
 * Turns a tap on a brand in HomeNewBrandView into a brand-filtered goods list, titled with the
 * name returned by getName().
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;

public final class HomeNewBrandItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeNewBrandView view;

    public HomeNewBrandItemClickListener(HomeNewBrandView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        GoodsWords goodsWords = new GoodsWords();
        // brandId holds text, so the numeric id is concatenated into a string, e.g. 42 becomes
        // "42".
        goodsWords.brandId = view.brands.get(position).id + "";
        GoodsListActivity.start(view.getContext(), view.brands.get(position).getName(), goodsWords);
    }
}
