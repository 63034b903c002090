/*
 * Screen that shows a VipKtListView under a visible top bar and title, and starts the list loading
 * as soon as the views are bound.
 */
package com.ralvotro.angpai.main.page_min.vip;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_min.vip.view.VipKtListView;

public class VipKaitongActivity extends BaseXActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_kaitong;
    }

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // The top area and the title are both made visible before the title text is set.
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("开通记录");
    }

    @Override
    public final void initView() {
        super.initView();
        VipKtListView ktListView=findViewById(R.id.vip_kto_view);
        // Starts the first load; the list view is looked up locally and not kept in a field.
        ktListView.refreshLoading();
    }
}
