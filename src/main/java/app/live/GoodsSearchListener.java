/*
 * Turns search-view callbacks with code 100 into a keyword search on the fragment's goods list.
 */
package app.live;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main.page_home.live_2026.fragment.view.Live06GoodsListView;

public final class GoodsSearchListener implements OnAppListener.OnViewChangeListener {
    public final LiveGoodsFragment fragment;

    public GoodsSearchListener(LiveGoodsFragment liveGoodsFragment) {
        this.fragment = liveGoodsFragment;
    }

    @Override // com.ralvotro.angpai.base.OnAppListener.OnViewChangeListener
    public final void onCallback(int code, Object... args) {
        if (code == 100) {
            // Any failure is swallowed with no log: a non-String first argument, an empty argument
            // array, or a goods list view not yet found. In each case the list simply keeps its
            // old keyword.
            try {
                String keyword = (String) args[0];
                Live06GoodsListView live06GoodsListView = this.fragment.goodsListView;
                live06GoodsListView.keyword = keyword;
                live06GoodsListView.refreshLoading();
            } catch (Exception unused) {
            }
        }
    }
}
