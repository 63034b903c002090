/*
 * Hosts DemandFragment in pages_frame and turns the shared bottom button into the publish entry.
 * The fragment is looked up before one is created, so a recreated activity reuses the restored
 * fragment instead of adding a second one.
 */
package com.ralvotro.angpai.main.page_min.demand;

import android.content.Intent;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_min.demand.fragment.DemandFragment;

/**
 * 我的求购: the user's purchase requests; a new one is published from here and the list reloads
 * (request 22) once it is.
 */
public class DemandListActivity extends BaseXActivity {
    public DemandFragment fragment;

    @Override
    public final void initView() {
        super.initView();
        setTitleText("我的求购");
        fragment = (DemandFragment) getSupportFragmentManager().findFragmentById(R.id.pages_frame);
        if (fragment == null) {
            fragment = new DemandFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.pages_frame, fragment).commit();
        }
        TextView addButton = findViewById(R.id.pages_bottom_btn);
        addButton.setText("发布求购");
        addButton.setVisibility(android.view.View.VISIBLE);
        // Started from the fragment, not the activity, so the result for code 22 is delivered to
        // the fragment's onActivityResult.
        addButton.setOnClickListener(v -> fragment.startActivityForResult(new Intent(this, DemandAddActivity.class), 22));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_frame;
    }
}
