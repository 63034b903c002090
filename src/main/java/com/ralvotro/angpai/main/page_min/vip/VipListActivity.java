/*
 * Screen that shows VipListView with a cart icon in the toolbar. initView binds the list and
 * starts a load, initData chooses how to refresh based on whether VipDataManager already holds
 * VipInfo, and initListener forwards item child taps to VipItemChildClickListener.
 */
package com.ralvotro.angpai.main.page_min.vip;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_home.goods_list.view.TitleCartView;
import com.ralvotro.angpai.main.page_min.vip.view.VipActTopView;
import com.ralvotro.angpai.main.page_min.vip.view.VipListView;

public class VipListActivity extends BaseXActivity {

    /**
     * Bound in initView and read by VipListDataListener and VipItemChildClickListener.
     */
    public VipListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_list;
    }

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(true);
        isTopVisible(true);
        setTitleText("用户专区");
        TitleCartView cartView = new TitleCartView(this);
        setToolbarRightView(cartView);
    }

    @Override
    public final void initData() {
        super.initData();
        // With cached VipInfo the info is fetched again, and the list reloads only when the
        // listener gets code 1001; without cached info the list reloads directly.
        if (VipDataManager.getInstance().vipInfo != null) {
            VipDataManager.getInstance().upVipData(new VipListDataListener(this));
        } else {
            listView.refreshLoading();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // listView must already be bound by initView.
        listView.getAdapter().setOnItemChildClickListener(
                new VipItemChildClickListener(this)
        );
    }

    @Override
    public final void initView() {
        super.initView();
        VipActTopView actTopView = findViewById(R.id.vip_ltop_view);
        listView = findViewById(R.id.vip_list_view);
        listView.refreshLoading();
    }
}
