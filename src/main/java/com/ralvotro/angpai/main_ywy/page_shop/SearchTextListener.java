/*
 * Turns text from the shop fragment's search view into a new goods query. For type 100 it writes
 * the first value into the fragment's PostSearchBean, hands that same bean to the list and calls
 * refreshLoading; other types do nothing. Because the bean is shared, the text also applies to
 * later page loads.
 */
package com.ralvotro.angpai.main_ywy.page_shop;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;

public final class SearchTextListener implements OnAppListener.OnViewChangeListener {
    public final YwyShopFragment fragment;

    public SearchTextListener(YwyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... values) {
        switch (type) {
            case 100:
                try {
                    String updateString = (String) values[0];
                    PostSearchBean searchBean = fragment.searchBean;
                    searchBean.edt_string = updateString;
                    YwyGoodsListView listView = fragment.listView;
                    listView.searchBean = searchBean;
                    listView.refreshLoading();
                } catch (Exception e) {
                    // malformed search callbacks are ignored
                }
                break;
        }

    }
}
