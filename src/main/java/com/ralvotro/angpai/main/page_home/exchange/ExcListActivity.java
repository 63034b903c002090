/*
 * Shows the exchange-offer goods list. initView finds the list view, initData hands it a
 * GoodsWords filter through setData, and initListener routes child clicks in its adapter to
 * ExcListClickListener. The screen keeps no state of its own beyond the view reference.
 */
package com.ralvotro.angpai.main.page_home.exchange;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsAutoListView;

import exchange.list.ExcListClickListener;

public class ExcListActivity extends BaseXActivity {

    public static final int DEFAULT_STATE = 0;

    public GoodsAutoListView goodsView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_exc_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("换购活动");
    }

    @Override
    public final void initData() {
        super.initData();
        GoodsWords words = new GoodsWords();
        // Both filter fields are set to 15 before setData; goodsView must already have been
        // assigned by initView for this call.
        words.columnType = 15;
        words.customizedLabel = 15;
        goodsView.setData(words);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The adapter is taken from goodsView, so this line also needs goodsView to have been
        // found first.
        goodsView.getAdapter().setOnItemChildClickListener(new ExcListClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        goodsView = findViewById(R.id.exc_goods_view);
    }

}
