/*
 * Confirms the gift choice in CartZhmzPop. It sums the quantities of the selected gifts and
 * rejects the click if any selected gift's num exceeds its stock, if the activity requires a gift
 * and none is chosen, or if all_number is positive and the total exceeds it. Otherwise it reports
 * the bean to the pop's listener with code 1 and dismisses the popup.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.view.View;

import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.cart_bean.CartZhmzBean;
import com.ralvotro.angpai.bean.place_bean.GiftMzList;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.util.List;

public final class CartZhmzConfirmClickListener extends SingleClickListener {

    public final CartZhmzPop pop;

    public CartZhmzConfirmClickListener(CartZhmzPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        CartZhmzBean info = pop.bean;
        if (info == null) return;

        List<GiftMzList> gifts = info.gift;
        int allNum = 0;
        if (gifts != null) {
            for (GiftMzList gift : gifts) {
                if (gift.select == 1) {
                    int num = gift.num;
                    double stock = gift.quantity;
                    // num is compared with the double quantity; for example, num 3 against
                    // quantity 2.5 is rejected.
                    if (num > stock) {
                        CmToast.showLong(pop.getContext(), gift.name + "库存不足");
                        return;
                    }
                    allNum += num;
                }
            }
        }
        CartZhmzBean current = pop.bean;
        // The required-gift check looks at the summed quantity, so selected gifts whose num is 0
        // still count as none chosen.
        if (current.must_buy == 1) {
            if (allNum == 0) {
                CmToast.showLong(pop.getContext(), "该活动赠品必选");
                return;
            }
        }
        int all_number = current.all_number;
        // An all_number of 0 or less means no limit. For example, with a limit of 5 and two
        // selected gifts of num 3 each, the total of 6 is rejected.
        if (all_number > 0) {
            if (allNum > all_number) {
                CmToast.showLong(pop.getContext(), "选中的赠品总数不能超过 " + pop.bean.all_number);
                return;
            }
        }
        if (pop.getListener() != null) {
            pop.getListener().onCallback(1, pop.bean);
        }
        pop.dismiss();
    }

}
