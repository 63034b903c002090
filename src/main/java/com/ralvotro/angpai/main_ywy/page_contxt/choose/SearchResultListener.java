/*
 * Stores the list passed as the first callback value in the search view's cities field, replacing
 * the previous one; the callback type is not checked.
 */
package com.ralvotro.angpai.main_ywy.page_contxt.choose;

import com.ralvotro.angpai.base.OnAppListener;

import java.util.List;

public final class SearchResultListener implements OnAppListener.OnViewChangeListener {
    public final ChooseSearchView searchView;

    public SearchResultListener(ChooseSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onCallback(int type, Object... values) {
        List cities = (List) values[0];
        searchView.cities = cities;
    }
}
