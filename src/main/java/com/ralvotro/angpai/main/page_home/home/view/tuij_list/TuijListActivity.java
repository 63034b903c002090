/*
 * Screen that hosts a TuijListView: initView finds the list and starts its first refresh load,
 * then initListener attaches the child-click handler to the list's adapter.
 */
package com.ralvotro.angpai.main.page_home.home.view.tuij_list;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class TuijListActivity extends BaseXActivity {
	public TuijListView listView;
	public final static int DEFAULT_CODE = 0;


	@Override
	public final int getLayoutId() {
		return R.layout.activity_tuij_list;
	}

	@Override
	public final void initCreate(Bundle savedInstanceState) {
		setTitleText("大数据专区");
	}

	@Override
	public final void initView() {
		super.initView();

		// listView is assigned only here and initListener dereferences it, so initView has to run
		// before initListener.
		listView = findViewById(R.id.tuij_list_view);
		listView.refreshLoading();
	}

	@Override
	public final void initListener() {
		super.initListener();

		listView.getAdapter().setOnItemChildClickListener(new TuijListItemChildClickListener(this));
	}

}
