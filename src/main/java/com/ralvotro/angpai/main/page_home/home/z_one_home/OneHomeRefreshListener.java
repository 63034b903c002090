/*
 * Pull-to-refresh handler for XNewHomeFragment: when the host holds a HomeFragment, it reloads
 * that fragment's ad list and style info and requests the recharge switch again, with the response
 * going to HomeSwitchCallback.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;

import java.util.HashMap;

public final class OneHomeRefreshListener implements OnRefreshListener {
	public final XNewHomeFragment host;

	public OneHomeRefreshListener(XNewHomeFragment host) {
		this.host = host;
	}

	@Override
	public final void onRefresh(RefreshLayout refreshLayout) {
		// If no HomeFragment is attached yet, the refresh does nothing.
		if (host.homeFragment != null) {
			host.homeFragment.loadAdList();
			host.homeFragment.loadStyleInfo();
			HomeFragment homeFragment = host.homeFragment;
			HashMap map = new HashMap<>();
			map.put("client_type", "1");
			OKHttp.get(map, "https://www.mall.example/api/common/rechargeSwitch",
					new HomeSwitchCallback(homeFragment, homeFragment.getContext()));
		}
	}
}
