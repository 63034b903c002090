/*
 * Applies a search from the zone search view to ZonePtItemFragment: for view id 101 it stores the
 * keyword in the fragment's topListBean and reloads the list. Other ids are ignored.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import com.ralvotro.angpai.base.OnAppListener;

public final class ZonePtSearchListener implements OnAppListener.OnViewChangeListener {

    public final ZonePtItemFragment fragment;

    public ZonePtSearchListener(ZonePtItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int viewId, Object... data) {
        if (viewId == 101) {
            // 搜索
            String keyWord = (String) data[0];
            fragment.topListBean.keyword = keyWord;
            fragment.listView.listBean = fragment.topListBean;
            fragment.listView.refreshLoading();
        }
    }
}
