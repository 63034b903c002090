/*
 * Screen listing live rooms: it inflates activity_live_list_06, sets its title at creation, finds
 * the list view in initView, sends item taps to Live06ListItemClickListener and reloads the list
 * each time it resumes.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import android.content.Context;
import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_home.live_2026.view.Live06ListView;

public class Live06ListActivity extends BaseXActivity {
    public Live06ListView listView;
    public final static int defaultType = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_list_06;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("直播列表");
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.live_06list_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Uses listView assigned in initView, so this depends on initView having run first.
        listView.getAdapter().setOnItemClickListener(new Live06ListItemClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from a room screen reloads the
        // list.
        listView.refresh();
    }

    public static void start(Context context) {
        com.fuiou.pay.lib.bank.activity.a_2.s(context, Live06ListActivity.class);
    }

}
