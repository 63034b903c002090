/*
 * Passes goods lists reported by the goods list view, under code 100, to the host activity's
 * refreshTopGoods; every other code is ignored.
 */
package app.live;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main.page_home.live_2026.Live06PlayActivity;

import java.util.List;

public final class GoodsPlayListener implements OnAppListener.OnViewChangeListener {
    public final LiveGoodsFragment fragment;

    public GoodsPlayListener(LiveGoodsFragment liveGoodsFragment) {
        this.fragment = liveGoodsFragment;
    }

    @Override // com.ralvotro.angpai.base.OnAppListener.OnViewChangeListener
    public final void onCallback(int code, Object... args) {
        if (code == 100) {
            List list = (List) args[0];
            // When the fragment is detached, getActivity is null and the instanceof test fails, so
            // nothing happens. A host that is not a Live06PlayActivity is skipped the same way.
            if (this.fragment.getActivity() instanceof Live06PlayActivity) {
                ((Live06PlayActivity) this.fragment.getActivity()).refreshTopGoods(this.fragment, list);
            }
        }
    }
}
