/*
 * Screen that shows a paged list of goods. Once the base activity has set things up, initView
 * finds the list view in the layout and gives it a GoodsWords filter with customizedLabel 54, and
 * the list then starts loading its first page.
 */
package com.ralvotro.angpai.main.page_home.show_goods;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.common.GoodsWords;

/**
 * @ClassName ShowGoodsActivity
 * @Description 展示商品列表
 */
public class ShowGoodsActivity extends BaseXActivity {

    public ShowListView showListView;

    public static final int defaultIndex = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("跨境专区");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_show_goods;
    }

    @Override
    public final void initView() {
        super.initView();
        showListView = (ShowListView) findViewById(R.id.show_list_view);
        GoodsWords goodsWords = new GoodsWords();
        goodsWords.customizedLabel = 54;
        // This call must come after findViewById has assigned showListView; the filter is not
        // null, so setData starts the first load right away.
        showListView.setData(goodsWords);
    }

}
