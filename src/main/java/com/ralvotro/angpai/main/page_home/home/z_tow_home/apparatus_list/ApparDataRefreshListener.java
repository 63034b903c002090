/*
 * Change listener that writes one error-level log line for every callback, whatever the code or
 * arguments.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.OnAppListener;

public final class ApparDataRefreshListener implements OnAppListener.OnViewChangeListener {
	@Override
	public final void onCallback(int what, Object... objects) {
		LogUtils.e("数据刷新完成");
	}
}
