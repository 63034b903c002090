/*
 * Sales statistics screen: a sort menu with three labels, a search view and a paged list that all
 * work from one PostSearchBean. initCreate builds the bean and the labels. initView finds the
 * views and hands the labels to the sort view. initData points the list at the bean and loads the
 * first page. initListener attaches search and sort callbacks that receive this activity, so they
 * can reach its fields.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.xiaoliang_ywy;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main_ywy.page_view.SortYwyView;
import com.ralvotro.angpai.main_ywy.page_ywymy.xiaoliang_ywy.view.XliangLitsView;
import com.ralvotro.angpai.main_ywy.page_ywymy.xiaoliang_ywy.view.XliangSearchView;

import java.util.ArrayList;

import app.ywy.listener.XliangSearchCallback;
import app.ywy.listener.XliangSortCallback;

public class XliangActivity extends BaseXActivity {
    public XliangSearchView searchView;
    public XliangLitsView listView;
    public SortYwyView sortView;

    public PostSearchBean searchBean;
    public ArrayList sortItems;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("商品销量");
        searchBean = new PostSearchBean();
        // The raw list holds three labels in this order: sales amount, cumulative sales and number
        // of buyers. initView passes this same list to sortView.setData, so it must be filled
        // before initView runs.
        sortItems = new ArrayList();
        sortItems.add("销售额");
        sortItems.add("累计销售");
        sortItems.add("购买人数");
    }

    @Override
    public final void initData() {
        super.initData();
        // XliangLitsView.httpRequestData reads the dates, keyword, sort fields and page size from
        // this bean on every page. Any later change to the activity's searchBean therefore reaches
        // the next request.
        listView.searchBean = searchBean;
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new XliangSearchCallback(this));
        sortView.setOnViewChangeListener(new XliangSortCallback(this));
    }

    @Override
    public final void initView() {
        super.initView();

        listView = findViewById(R.id.xli_list_view);
        searchView = findViewById(R.id.xli_search_view);
        sortView = findViewById(R.id.xli_sort_view);
        sortView.setData(sortItems);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_xiaoliang;
    }
}
