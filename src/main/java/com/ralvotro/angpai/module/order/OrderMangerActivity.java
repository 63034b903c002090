/*
 * start passes the initial tab and initCreate clamps it. initData builds one OrderGroupFragment
 * per title, binds them to the pager with equal-width tabs and selects that tab.
 */
package com.ralvotro.angpai.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.module.order.fragment.OrderGroupFragment;

import java.util.ArrayList;

/**
 * 我的订单: 每个标签一个 OrderGroupFragment, 标签序号就是订单列表的 type。
 */
public class OrderMangerActivity extends BaseXActivity {
    /**
     * Index i of this array becomes the OrderGroupFragment of type i, so type 2 is 待发货.
     */
    public static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "已完成"};

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public int type;

    /**
     * type 为打开时选中的标签, 超出范围时打开"全部"。
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OrderMangerActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_activity_tabs;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("我的订单");
        type = getIntent().getIntExtra("type", 0);
        // Values outside 0 to 4, such as 5 or -1, fall back to 0.
        if (type < 0 || type >= TITLES.length) {
            type = 0;
        }
    }

    @Override
    public void initView() {
        super.initView();
        tabLayout = findViewById(R.id.mod_tabs);
        viewPager = findViewById(R.id.mod_pager);
    }

    @Override
    public void initData() {
        super.initData();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The loop bound follows TITLES, so adding a title adds a fragment of the next type.
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(OrderGroupFragment.Companion.newInstance(i));
        }
        // The tabs split the width equally instead of sizing to their text.
        tabLayout.setTabSpaceEqual(true);
        tabLayout.setViewPager(viewPager, TITLES, this, fragments);
        tabLayout.setCurrentTab(type, false);
    }
}
