/*
 * Click handler for the search view's OK buttons; through SingleClickListener's onNoDoubleClick
 * hook, it runs FanliSearchView.submitSearch.
 */
package com.ralvotro.angpai.main.page_min.fanli_del.view;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;

public final class SearchSubmitListener extends SingleClickListener {
    public final int index;
    public final FanliSearchView searchView;

    public SearchSubmitListener(FanliSearchView searchView, int index) {
        this.index = index;
        this.searchView = searchView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Index 0 and every other index take the same path, so both buttons submit identically.
        switch (index) {
            case 0:
                FanliSearchView.submitSearch(searchView);
                return;
            default:
                FanliSearchView.submitSearch(searchView);
                return;
        }
    }
}
