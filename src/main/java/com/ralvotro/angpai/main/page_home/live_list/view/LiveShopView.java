/*
 * Inflates the goods strip layout and exposes its row container for callers to fill with goods
 * views. goodsContainer stays null until iniView has run.
 */
package com.ralvotro.angpai.main.page_home.live_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

/**
 * The goods strip over a short video; its rows hold one goods view each.
 */
public class LiveShopView extends BaseXViewGroup {
    public ViewGroup goodsContainer;

    public LiveShopView(Context context) {
        super(context);
    }

    public LiveShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_live_shop;
    }

    @Override
    public void iniView() {
        super.iniView();
        goodsContainer = findViewById(R.id.x_home_live_shop_goods);
    }
}
