/*
 * Screen for per-customer sales statistics. It owns one PostSearchBean that it shares with the
 * list view. The search view and sort view report changes through SearchResultListener and
 * SortChangeListener, which update that bean and reload the list.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.huiyuanxl_ywy;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main_ywy.page_view.SortYwyView;

import java.util.ArrayList;

/**
 * APP顾客排行榜
 */
public class HuiyuanXliangActivity extends BaseXActivity {

    public static final int SORT_NONE = 0;

    public HuiyuanXliangLitsView listView;
    public HuiyuanXliangSearchView searchView;
    public SortYwyView sortView;
    public PostSearchBean searchBean;
    public ArrayList sortItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_huiyuan_xiaoliang;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("用户销量");
        // Created once. The listeners mutate this instance rather than replace it, so the list
        // view keeps reading the same object.
        searchBean = new PostSearchBean();

        // These labels must match the case strings in SortChangeListener exactly, or choosing them
        // changes no sort field. sortItems must exist before initView hands it to the sort view.
        sortItems = new ArrayList();
        sortItems.add("订单数量");
        sortItems.add("累计金额");
    }

    @Override
    public void initData() {
        super.initData();
        // The list only reads its bean, so it must be assigned before the first load.
        listView.searchBean = searchBean;
        listView.refreshLoading();
    }

    @Override
    public void initView() {
        super.initView();
        listView = findViewById(R.id.hyxli_list_view);
        searchView = findViewById(R.id.hyxli_search_view);

        sortView = findViewById(R.id.hyxli_sort_view);
        sortView.setData(sortItems);
    }

    @Override
    public void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new SearchResultListener(this));
        sortView.setOnViewChangeListener(new SortChangeListener(this));
    }


}
