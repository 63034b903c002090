/*
 * Click handler for the join popup that opens the phone dialer with a fixed number filled in,
 * using the popup's context to start the dial screen.
 */
package app.goods;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvotro.angpai.module.goods.pop.GoodsJoinPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class DialPhoneClickListener extends SingleClickListener {
    public final GoodsJoinPop pop;

    public DialPhoneClickListener(GoodsJoinPop pop) {
        super();
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        int i = GoodsJoinPop.DEFAULT_VALUE;
        GoodsJoinPop goodsJoinPop = pop;
        // ACTION_DIAL only fills in the number, so the user still has to place the call.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:4000000000"));
        intent.setFlags(268435456);
        goodsJoinPop.context.startActivity(intent);
    }
}
