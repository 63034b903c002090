/*
 * Host screen for the live list. It hides the base title and top areas, adds a LiveListFragment
 * into live_framelayout, and binds the back button.
 */
package com.ralvotro.angpai.main.page_home.live_list;

import app.adapter.ClickDispatcher;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class LiveListActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_list;
    }

    @Override
    public final int barColor() {
        return R.color.result_view;
    }

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);

        isTitleVisible(false);
        isTopVisible(false);

        // 动态加载直播列表fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle info = new Bundle();
        LiveListFragment fragment = new LiveListFragment();
        // The arguments bundle is empty, so the fragment starts without extra parameters.
        fragment.setArguments(info);
        // add is used rather than replace, so each run of initCreate puts one more fragment into
        // the container.
        transaction.add(R.id.live_framelayout, fragment);
        transaction.commit();
    }

    @Override
    public final void initView() {
        super.initView();

        // live_back must be a LinearLayout in activity_live_list, or the assignment fails.
        LinearLayout back = findViewById(R.id.live_back);
        back.setOnClickListener(new ClickDispatcher(this, 26));
    }
}
