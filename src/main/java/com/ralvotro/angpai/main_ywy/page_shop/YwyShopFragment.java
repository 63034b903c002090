/*
 * Shop tab with a searchable goods list and a MinyCheckView. initView finds the views and creates
 * the single PostSearchBean shared by this fragment, the list view and SearchTextListener.
 * initData and initEvery both reattach that bean to the list and reload, and initEvery also loads
 * the check view's home page. initListener wires search text changes and taps on row child views.
 */
package com.ralvotro.angpai.main_ywy.page_shop;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsSearchView;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;

public class YwyShopFragment extends BaseXFragment {
    public MinyCheckView checkView;
    public GoodsSearchView searchView;
    public YwyGoodsListView listView;
    public PostSearchBean searchBean;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_ywy_shop;
    }

    @Override
    public final void initData() {
        super.initData();
        // The bean is reassigned because the list may have created its own if it loaded before
        // this point.
        listView.searchBean = searchBean;
        listView.refreshLoading();
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        getImmersionBar()
                .setStatusBarDark(false)
        ;
        listView.searchBean = searchBean;
        // Unlike initData, this path calls refresh rather than refreshLoading.
        listView.refresh();
        checkView.loadHomePage();
    }

    @Override
    public final void initView() {
        super.initView();
        checkView = (MinyCheckView) findViewById(R.id.miny_check_view);
        searchView = (GoodsSearchView) findViewById(R.id.ygoods_search_view);
        listView = (YwyGoodsListView) findViewById(R.id.ygoods_list_view);
        searchView.setHint("请输入商品名称/商品货号");
        searchBean = new PostSearchBean();
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new SearchTextListener(this));
        listView.getAdapter().setOnItemChildClickListener(new GoodsChildClickListener(this));
    }
}
