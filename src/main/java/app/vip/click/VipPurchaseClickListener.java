/*
 * Click handler for a purchase popup that either opens the membership list screen or just closes
 * the popup, chosen by a fixed action code.
 */
package app.vip.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvotro.angpai.main.page_min.vip.VipListActivity;
import com.ralvotro.angpai.main.page_min.vip.pop.VipPurchasePop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class VipPurchaseClickListener extends SingleClickListener {

    public final int action;
    public final VipPurchasePop pop;

    public VipPurchaseClickListener(VipPurchasePop p, int act) {
        action = act;
        pop = p;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (action) {
            case 0:
                Context ctx = pop.getContext();
                int type = VipListActivity.DEFAULT_TYPE;
                ctx.startActivity(new Intent(ctx, VipListActivity.class));
            // Case 0 has no break, so it also reaches this line and the popup closes after the
            // list screen starts; any other action only closes it.
            default:
                pop.hide();
        }
    }
}
