/*
 * Hosts the user's assets screen as two swipeable pages, commission records and withdrawable
 * commission, under a sliding tab strip. initCreate builds the titles, the two fragments and their
 * adapter, initView attaches that adapter to the ViewPager2, and initData links the tabs to the
 * pager, so initCreate has to run before the other two. An int intent extra named "type" picks the
 * tab that is opened first.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AssetsLeftFragment;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AssetsRightFragment;
import com.ralvotro.angpai.tools.FragmentListAdapter;

import java.util.ArrayList;

public class AssetsYwyActivity extends BaseXActivity {


    public ViewPager2 viewPager;

    public SlidingTabLayout tabLayout;

    /**
     * Titles are indexed in step with fragments: index 0 pairs with AssetsLeftFragment and index 1
     * with AssetsRightFragment.
     */
    public ArrayList titles;

    public ArrayList fragments;
    public FragmentListAdapter pagerAdapter;


    private static final int DEFAULT_TYPE = 0;

    public int tabType = DEFAULT_TYPE;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        tabType = getIntent().getIntExtra("type", DEFAULT_TYPE);

        setTitleText("我的资产");

        isTopVisible(true);


        titles = new ArrayList();
        titles.add("佣金");
        titles.add("可提现佣金");

        fragments = new ArrayList();
        fragments.add(new AssetsLeftFragment());
        fragments.add(new AssetsRightFragment());
        pagerAdapter = new FragmentListAdapter(this, fragments);
    }

    @Override
    public void initView() {
        super.initView();
        viewPager = findViewById(R.id.asse_pager);

        tabLayout = findViewById(R.id.simple_sliding_tab);
        // Each tab gets an equal share of the strip width.
        tabLayout.setTabSpaceEqual(true);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        TabPager2Binder.bind(tabLayout, viewPager, titles);

        // Skipped for 0 because the first tab is already current; e.g. a "type" extra of 1
        // switches to the withdrawable tab.
        if (tabType != DEFAULT_TYPE) {
            tabLayout.setCurrentTab(tabType, false);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assets;
    }

}
