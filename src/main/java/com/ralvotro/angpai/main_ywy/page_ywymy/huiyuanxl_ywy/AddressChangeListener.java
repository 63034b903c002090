/*
 * Stores an address pick in the search view's bean. objects[0] is a list of three integers, read
 * as province, city and area in that order.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.huiyuanxl_ywy;

import com.ralvotro.angpai.base.OnAppListener;

import java.util.List;

public final class AddressChangeListener
        implements OnAppListener.OnViewChangeListener {
    private final HuiyuanXliangSearchView searchView;

    public AddressChangeListener(HuiyuanXliangSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onCallback(int i, Object... objects) {
        // A list shorter than three entries throws, and nothing is caught here. The pick is only
        // stored; it reaches the list when a search is sent.
        List<Integer> itemList = (List) objects[0];
        this.searchView.searchBean.address_province = itemList.get(0);
        this.searchView.searchBean.address_city = itemList.get(1);
        this.searchView.searchBean.address_area = itemList.get(2);
    }

}
