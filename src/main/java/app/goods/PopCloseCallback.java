/*
 * Whatever code and arguments it receives, this callback passes code 100 to the delete popup's own
 * listener and then hides the popup, so the listener runs while the popup is still showing.
 */
package app.goods;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.module.goods.pop.GoodsDelshopPop;

public final class PopCloseCallback implements OnAppListener.OnViewChangeListener {
    public final GoodsDelshopPop pop;

    public PopCloseCallback(GoodsDelshopPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onCallback(int i, Object... args) {
        GoodsDelshopPop goodsDelshopPop = this.pop;
        goodsDelshopPop.getListener().onCallback(100);
        goodsDelshopPop.hide();
    }
}
