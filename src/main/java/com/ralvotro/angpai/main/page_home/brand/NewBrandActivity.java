/*
 * Screen that shows brands with a search box and a banner. Views are bound and linked in initView,
 * initData starts the first load with an empty keyword, and initListener routes taps to the goods
 * list and search input to a new load.
 */
package com.ralvotro.angpai.main.page_home.brand;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsSearchView;

public class NewBrandActivity extends BaseXActivity {

    public static final int DEFAULT_MODE = 0;

    public BrandListView listView;
    public GoodsSearchView searchView;
    public BrandBannerView bannerView;

    @Override
    public final void initCreate(@Nullable Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        this.isTopVisible(true);
        this.setTitleText("品牌专区");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_brand;
    }

    @Override
    public final void initView() {
        super.initView();
        searchView = this.findViewById(R.id.beand_search_view);
        searchView.setHint("输入品牌关键字");
        bannerView = this.findViewById(R.id.beand_banner_view);
        listView = this.findViewById(R.id.beand_list_view);
        // The list writes banner data into this view on each successful load, so the link must
        // exist before initData starts the first request.
        listView.setBannerView(bannerView);
    }

    @Override
    public final void initData() {
        super.initData();
        // An empty keyword makes the first load cover all brands without a search term.
        listView.keyword = "";
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both listeners dereference listView and searchView, so initView must have run first.
        listView.getAdapter().setOnItemClickListener(new BrandItemClickListener(this));
        searchView.setOnViewChangeListener(new BrandViewChangeListener(this));
    }

}
