/*
 * Screen showing the paged bundle list. initView finds the list view and starts its first load,
 * initCreate shows the titled top bar, and initListener attaches the handler for each row's add
 * button.
 */
package com.ralvotro.angpai.main.page_home.combination;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class ComActivity extends BaseXActivity {

    public static final int defaultValue = 0;

    public ComListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_com;
    }

    @Override
    public void initView() {
        super.initView();
        listView = findViewById(R.id.con_list_view);
        // Starts the first page request through the list view.
        listView.refreshLoading();
    }

    @Override
    public void initCreate(Bundle saveInstance) {
        super.initCreate(saveInstance);
        isTopVisible(true);
        setTitleText("组合购");
    }

    @Override
    public void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new AddToCartClickListener(this));
    }
}
