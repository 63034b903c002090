/*
 * Hides the join popup it was built with when clicked. Cancel does nothing else, so no popup state
 * is reset here.
 */
package app.goods;

import android.view.View;

import com.ralvotro.angpai.module.goods.pop.GoodsJoinPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class GoodsJoinCancelClickListener extends SingleClickListener {
    public final GoodsJoinPop pop;

    public GoodsJoinCancelClickListener(GoodsJoinPop pop) {
        super();
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        int i = GoodsJoinPop.DEFAULT_VALUE;
        pop.hide();
    }
}
