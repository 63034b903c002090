/*
 * Screen that lists herbal products. The root list is found and starts loading while the view is
 * built. Child clicks inside list items then go to a handler built with this activity.
 */
package com.ralvotro.angpai.main.page_home.chinese_herb;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_home.chinese_herb.view.ChRootListView;

import listener.HerbChildClickListener;

public class ChineseHerbActivity extends BaseXActivity {

    public static final int DEFAULT_MODE = 0;

    public ChRootListView rootListView;

    @Override
    public final void initCreate(@Nullable Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        this.setTitleText("中药专区");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chainese_herb;
    }

    @Override
    public final void initView() {
        super.initView();
        rootListView = this.findViewById(R.id.ch_root_view);
        // Loading starts here in initView, so the first request begins before listeners are
        // attached in initListener.
        rootListView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Only child-view clicks get a handler here; plain item clicks are not set.
        rootListView.getAdapter().setOnItemChildClickListener(new HerbChildClickListener(this));
    }
}
