/*
 * Screen for searching goods and adding them, made of a search view and a paged goods list that
 * share one PostSearchBean. initView finds both views and creates the bean. initData gives that
 * bean to the list and starts the first load. initListener passes search-view changes and list
 * item child clicks to listener objects that receive this activity. initData relies on initView
 * having set goodsListView and searchBean first.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.view;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsSearchView;
import com.ralvotro.angpai.main_ywy.page_shop.YwyGoodsListView;

import qa.AddGoodsItemChildClickListener;
import qa.DhbListener;

public class YwyAddGoodsActivity extends BaseXActivity {

    public GoodsSearchView searchView;
    public YwyGoodsListView goodsListView;

    public PostSearchBean searchBean;


    @Override
    public final void initData() {
        // This passes a reference, not a copy, so later edits to this activity's searchBean are
        // seen by the list's next request.
        goodsListView.searchBean = searchBean;

        goodsListView.refreshLoading();
    }

    @Override
    public final void initListener() {
        searchView.setOnViewChangeListener(new DhbListener(this));

        goodsListView.getAdapter().setOnItemChildClickListener(new AddGoodsItemChildClickListener(this));
    }

    @Override
    public final void initView() {
        getIntent().getStringExtra("orderId");

        setTitleText("添加商品");
        searchView = findViewById(R.id.ygoods_search_view);
        goodsListView = findViewById(R.id.ygoods_list_view);

        searchBean = new PostSearchBean();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ywy_add_goods;
    }
}
