/*
 * Shows the sales leaderboard. initView binds two summary text views and a RankListView.
 * initListener attaches a RankViewChangeListener that fills those texts from loaded data, and
 * initData starts the list's first load.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.rank_ywy;

import android.os.Bundle;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class RankActivity extends BaseXActivity {

    public static final int DEFAULT_CODE = 0;

    public TextView salesText;
    public TextView commissionText;
    public RankListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("销售榜");
    }

    @Override
    public final void initData() {
        super.initData();
        // This needs listView bound by initView. The loaded statistics reach salesText and
        // commissionText only through the listener set in initListener.
        listView.refreshLoading();
    }

    @Override
    public final void initView() {
        super.initView();
        salesText = findViewById(R.id.rank_xse);
        commissionText = findViewById(R.id.rank_yongjin);
        listView = findViewById(R.id.rank_list_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.setOnViewChangeListener(new RankViewChangeListener(this));
    }
}
