/*
 * Builds and keeps the bottom part of the goods filter panel: check boxes for offers, coupons and
 * goods tags, a two-column grid of quick manufacturer choices, and child fragments for dosage
 * form, specification and, when no category label is preset, category. Every control writes
 * straight into the GoodsWords object returned by getWords(), through ScreenCheckListener,
 * ScreenClickListener and the grid's ScreenAdapter, so the panel keeps no separate copy of the
 * filter. refreshViews copies that object back into the controls. The reset, confirm and
 * manufacturer buttons hand off to the screen fragment on the hosting GoodsListActivity.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.ralvotro.angpai.main.page_home.goods_list.screen.base.CateMainFragment;
import com.ralvotro.angpai.main.page_home.goods_list.screen.base.DosageFragment;
import com.ralvotro.angpai.main.page_home.goods_list.screen.base.GuigMainFragment;
import com.ralvotro.angpai.main.page_home.goods_list.screen.company.ScreenManufactorFragment;

import screen.ScreenFragment;
import screen.ScreenUi;

/**
 * 筛选栏
 */
public class BottomScreenFragment extends BaseScreenFragment implements View.OnClickListener {

    /**
     * Cached after the first onCreateView, so the view tree and its listeners are built once and
     * reused when the fragment's view is asked for again.
     */
    public View rootView;
    public CheckBox preferentialCheck, preferential2Check, couponCheck, coupon2Check;
    public DefaultLoadView loadView;
    public CheckBox specialCheck, flashSaleCheck, giftCheck, discountCheck;
    // 生产厂家
    public TextView companyText;
    public RecyclerView companyRecycler;
    /**
     * Mode 0 adapter, built with this fragment; ScreenCompanyCallback fills its items with at most
     * ten names.
     */
    public ScreenAdapter companyAdapter;
    // 剂型
    public DosageFragment dosageFragment;
    /**
     * Only created when the filter has no preset category label, so it may stay null; refreshViews
     * checks for that.
     */
    public CateMainFragment cateFragment;
    public GuigMainFragment guigFragment;

    /**
     * These hold the last state ScreenCheckListener saw for each of the two offer boxes and the
     * two coupon boxes. A listener uses them to tell when both boxes of a pair are off, so it can
     * clear the filter value.
     */
    public boolean preferentialChecked, preferential2Checked, couponChecked, coupon2Checked;

    /**
     * UI数据回显
     */
    public final void refreshViews() {
        // When words is null, the check boxes and manufacturer text are left untouched, but the
        // child fragments below still refresh.
        GoodsWords words = getWords();
        if (words != null) {
            // 优惠
            preferentialCheck.setChecked(1 == words.preferential);
            // 商品标签
            specialCheck.setChecked("all_special".equals(words.SpecialType));
            giftCheck.setChecked("all_send".equals(words.GiftType));
            flashSaleCheck.setChecked(words.label == 36);
            discountCheck.setChecked(words.label == 37);
            // 生产厂家
            companyText.setText(words.getManufacturerString());
            // Redraws the quick grid so the highlighted name matches the manufacturer now in the
            // filter.
            if (companyAdapter != null) companyAdapter.notifyDataSetChanged();
        }
        // 窗体就绪时
        if (cateFragment != null) cateFragment.updateChoice();
        if (dosageFragment != null) dosageFragment.updateChoice();
        if (guigFragment != null) guigFragment.updateChoice();
    }

    @Override
    public final void onClick(View v) {
        // With no host screen UI, all three buttons do nothing. Otherwise the host is cast to
        // GoodsListActivity to reach its screen fragment.
        ScreenUi screenUi = getScreenUI();
        if (screenUi == null) return;

        switch (v.getId()) {
            case R.id.tv_btn_reset: {
                ScreenFragment screenPanel = ((GoodsListActivity) screenUi).screenFragment;
                GoodsWords words = screenPanel.getWords();
                if (words != null) {
                    // Reset clears the shared filter in place, and then both panel levels redraw
                    // from it. The manufacturer level may not exist yet, hence the null check.
                    words.reset();
                }
                screenPanel.firstLevelFragment.refreshViews();
                ScreenManufactorFragment companyFragment = screenPanel.secondLevelFragment;
                if (companyFragment != null) {
                    companyFragment.refreshViews();
                }
                break;
            }
            case R.id.tv_btn_ok:
                ((GoodsListActivity) screenUi).screenFragment.applyScreen();
                break;
            case R.id.tv_company:
                ((GoodsListActivity) screenUi).screenFragment.showCompany(true, true);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips all setup below, so the listeners, child fragments and
        // manufacturer request are set up once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_screen_bottom, container, false);
            loadView = rootView.findViewById(R.id.v_load);
            // 优惠
            preferentialCheck = rootView.findViewById(R.id.check_0);
            preferential2Check = rootView.findViewById(R.id.check_1);
            couponCheck = rootView.findViewById(R.id.coupon_check_0);
            coupon2Check = rootView.findViewById(R.id.coupon_check_1);
            // 商品标签
            specialCheck = rootView.findViewById(R.id.cb_special);
            flashSaleCheck = rootView.findViewById(R.id.cb_flash_sale);
            giftCheck = rootView.findViewById(R.id.cb_gift);
            discountCheck = rootView.findViewById(R.id.cb_discount);

            // 生产厂家
            LinearLayout companyUnit = rootView.findViewById(R.id.unit_company);
            companyText = rootView.findViewById(R.id.tv_company);
            companyRecycler = rootView.findViewById(R.id.rv_company_quick);
            // The grid has two columns. Nested scrolling is off, so the grid scrolls with the
            // panel instead of on its own.
            companyRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            companyAdapter = new ScreenAdapter(this, getContext());
            companyRecycler.setAdapter(companyAdapter);
            companyRecycler.setNestedScrollingEnabled(false);

            // Dosage and specification panels are always added; whether the category panel is
            // added depends on the filter further down.
            dosageFragment = DosageFragment.newInstance();
            FragmentManager dosageFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction dosageTransaction = dosageFragmentManager.beginTransaction();
            dosageTransaction.replace(R.id.fragment_sj, dosageFragment);
            dosageTransaction.commit();
            guigFragment = GuigMainFragment.newInstance();
            FragmentManager guigFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction guigTransaction = guigFragmentManager.beginTransaction();
            guigTransaction.replace(R.id.fragment_guig, guigFragment);
            guigTransaction.commit();
            // 设置数据
            loadView.setLoadRefresh(new android.support.v4.media.b(this, 22));
            // 绑定数据
            preferentialCheck.setOnCheckedChangeListener(new ScreenCheckListener(this, 0));
            preferential2Check.setOnCheckedChangeListener(new ScreenCheckListener(this, 1));
            couponCheck.setOnCheckedChangeListener(new ScreenCheckListener(this, 2));
            coupon2Check.setOnCheckedChangeListener(new ScreenCheckListener(this, 3));
            specialCheck.setOnClickListener(new ScreenClickListener(this, 0));
            flashSaleCheck.setOnClickListener(new ScreenClickListener(this, 1));
            giftCheck.setOnClickListener(new ScreenClickListener(this, 2));
            discountCheck.setOnClickListener(new ScreenClickListener(this, 3));
            // 绑定数据
            companyText.setOnClickListener(this);
            rootView.findViewById(R.id.tv_btn_reset).setOnClickListener(this);
            rootView.findViewById(R.id.tv_btn_ok).setOnClickListener(this);

            // 可能有数据
            GoodsWords words = getWords();
            if (words != null) {
                // 可能需要筛选分类
                if (words.newCategoryLabelId <= 0) {
                    cateFragment = CateMainFragment.newInstance();
                    FragmentManager cateFragmentManager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction cateTransaction = cateFragmentManager.beginTransaction();
                    cateTransaction.replace(R.id.fragment_cate, cateFragment);
                    cateTransaction.commit();
                }

                // Uses the same mapping as refreshViews. A preferential value of 1 checks the box,
                // and its listener then records preferentialChecked as true.
                preferentialCheck.setChecked(words.preferential == 1);
                specialCheck.setChecked("all_special".equals(words.SpecialType));
                giftCheck.setChecked("all_send".equals(words.GiftType));
                flashSaleCheck.setChecked(words.label == 36);
                discountCheck.setChecked(words.label == 37);
                companyText.setText(words.getManufacturerString());

                // 加载生产厂家
                CommonApi.buildScreenCompany(words).submit(new ScreenCompanyCallback(this));
            }

            // Content is shown at once, and the manufacturer grid fills in later when the request
            // returns.
            loadView.showData();
        }
        return rootView;
    }
}
