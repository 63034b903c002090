/*
 * start passes the tab index, initCreate clamps it, initView finds the tab layout and the pager,
 * and initData builds one fragment per title and selects that tab. Titles and fragments are
 * matched by position, so the title array and the fragment list must keep the same order and
 * length.
 */
package com.ralvotro.angpai.module.means;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.module.means.fragment.BalanceFragment;
import com.ralvotro.angpai.module.means.fragment.BoutiqueFragment;
import com.ralvotro.angpai.module.means.fragment.CouponItemFragment;
import com.ralvotro.angpai.module.means.fragment.CreditFragment;
import com.ralvotro.angpai.module.means.fragment.ExplosiveGoldListFragment;
import com.ralvotro.angpai.module.means.fragment.GoldCoinMeansFragment;
import com.ralvotro.angpai.module.means.fragment.PointsFragment;
import com.ralvotro.angpai.module.means.fragment.RechargeMeansFragment;
import com.ralvotro.angpai.module.means.fragment.RedPacketFragment;

import java.util.ArrayList;

/**
 * 我的资产: 每种资产一个标签, 标签序号即 start 的 type
 * (0 余额, 2 积分, 4 爆品金, 5 红包, 7 金币, 8 优惠券)。
 */
public class MeansActivity extends BaseXActivity {
    /**
     * Nine tabs; for example, type 6 opens the 账期 tab, which is backed by CreditFragment, the
     * seventh fragment in initData.
     */
    public static final String[] TITLES = {"余额", "充值余额", "积分", "精品积分", "爆品金", "红包", "账期", "金币", "优惠券"};

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public int type;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MeansActivity.class);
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
        setTitleText("我的资产");
        type = getIntent().getIntExtra("type", 0);
        // Out-of-range input such as -1 or 9 falls back to 0, the first tab.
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
        // Added in TITLES order: index 0 is BalanceFragment and index 8 is CouponItemFragment.
        fragments.add(new BalanceFragment());
        fragments.add(new RechargeMeansFragment());
        fragments.add(new PointsFragment());
        fragments.add(new BoutiqueFragment());
        fragments.add(new ExplosiveGoldListFragment());
        fragments.add(new RedPacketFragment());
        fragments.add(new CreditFragment());
        fragments.add(new GoldCoinMeansFragment());
        fragments.add(new CouponItemFragment());
        tabLayout.setViewPager(viewPager, TITLES, this, fragments);
        tabLayout.setCurrentTab(type, false);
    }
}
