/*
 * Click handler for the search bar, chosen by mode: mode 0 submits the held view's search, and
 * every other mode opens the cart activity from that view's context.
 */
package com.ralvotro.angpai.main.page_home.live_2026.fragment.view;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.ui.activits.CartActivity;

/**
 * 0：提交搜索，其他：打开购物车
 */
public final class SearchClickListener extends SingleClickListener{

    public final int mode;
    public final LiveGoodsSearchView searchView;

    public SearchClickListener(LiveGoodsSearchView view, int mode){
        this.mode = mode;
        this.searchView = view;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // Any value other than 0, such as the 1 used for the cart button, falls to the default
        // branch.
        switch (mode){
            case 0:
                LiveGoodsSearchView.submitSearch(searchView);
                break;
            default:
                CartActivity.start(searchView.getContext());
                break;
        }
    }

}
