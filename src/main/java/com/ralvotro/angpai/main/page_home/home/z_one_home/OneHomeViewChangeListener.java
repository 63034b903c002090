/*
 * Switches HomeFragment between its tab layout and its html view: code 101 shows the tabs and
 * hides the html view, code 100 does the reverse, and any other code changes nothing.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home;

import android.view.View;

import com.ralvotro.angpai.base.OnAppListener;

public final class OneHomeViewChangeListener implements OnAppListener.OnViewChangeListener {
	public final HomeFragment fragment;

	public OneHomeViewChangeListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCallback(int what, Object... objects) {
		if (what == 101) {
			fragment.tabLayout.setVisibility(View.VISIBLE);
			View htmlView = fragment.htmlView;
			htmlView.setVisibility(View.GONE);
		} else {
			if (what == 100) {
				fragment.tabLayout.setVisibility(View.GONE);
				fragment.htmlView.setVisibility(View.VISIBLE);
			}
		}
	}
}
