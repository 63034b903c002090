/*
 * Reloads ApparFragment's ads, categories and floors when the list reports code 101; any other
 * code is ignored.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list;

import com.ralvotro.angpai.base.OnAppListener;

public final class ApparViewChangeListener implements OnAppListener.OnViewChangeListener {
	public final ApparFragment fragment;

	public ApparViewChangeListener(ApparFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCallback(int what, Object... objects) {
		if (what == 101) {
			fragment.loadAds();
			fragment.loadCategories();
			fragment.loadFloors();
		}
	}
}
