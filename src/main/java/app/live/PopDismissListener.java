/*
 * Listens to the goods-add popup and, whatever code or arguments arrive, resets the owning
 * fragment's goods list, hiding the popup if it is showing.
 */
package app.live;

import com.ralvotro.angpai.base.OnAppListener;

public final class PopDismissListener implements OnAppListener.OnViewChangeListener {
    public final GoodsAddClickListener owner;

    public PopDismissListener(GoodsAddClickListener container) {
        this.owner = container;
    }

    @Override // com.ralvotro.angpai.base.OnAppListener.OnViewChangeListener
    public final void onCallback(int code, Object... args) {
        this.owner.fragment.resetGoodsList();
    }
}
