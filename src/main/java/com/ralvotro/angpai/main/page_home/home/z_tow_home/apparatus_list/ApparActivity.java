/*
 * Screen that lists apparatus goods in an ApparListView. initView finds the list and adds three
 * header views above its rows: shortcut entries, a three-item recommendation, then a list top bar.
 * initData then starts the first refresh load and sets a change listener that only logs each
 * callback.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_home.home.view.reco_three.ThreeRecoView;
import com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list.view.ApparListTopView;
import com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list.view.ApparListView;
import com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list.view.ApparShortcutView;

/** 器械列表*/
public class ApparActivity extends BaseXActivity {
	public ApparListView listView;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_appar;
	}

	@Override
	public final void initCreate(Bundle savedInstanceState) {
		super.initCreate(savedInstanceState);
		setTitleText("器械专区");
		isTopVisible(true);
		isTitleVisible(true);
	}

	@Override
	public final void initData() {
		super.initData();

		// listView is assigned only in initView, so this call depends on initView having run
		// before initData.
		listView.refreshLoading();

		listView.setOnViewChangeListener(new ApparDataRefreshListener());

	}

	@Override
	public final void initView() {
		super.initView();

		listView = findViewById(R.id.appar_list_view);

		// 快捷入口
		shortcutView = new ApparShortcutView(this);
		// 推荐
		threeRecoView = new ThreeRecoView(this);
		listTopView = new ApparListTopView(this);

		// ApparListView 里面添加头部
		listView.getAdapter().addHeaderView(shortcutView);
		listView.getAdapter().addHeaderView(threeRecoView);
		listView.getAdapter().addHeaderView(listTopView);

	}



	public ThreeRecoView threeRecoView;
	public ApparShortcutView shortcutView;
	public ApparListTopView listTopView;

}
