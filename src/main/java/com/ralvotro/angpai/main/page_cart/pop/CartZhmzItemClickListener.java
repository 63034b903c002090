/*
 * Toggles the select flag of a tapped gift in CartZhmzPop and then redraws the list. When
 * discount_type is 1, selection is single: tapping an unselected gift clears every other gift and
 * selects it, and tapping the selected one clears it only when must_buy is 0. Otherwise gifts
 * toggle independently. When must_buy is set in that case, the last selected gift cannot be
 * cleared, and a toast explains why.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.cart_bean.CartZhmzBean;
import com.ralvotro.angpai.bean.place_bean.GiftMzList;

public final class CartZhmzItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CartZhmzPop pop;

    public CartZhmzItemClickListener(CartZhmzPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CartZhmzPop pop4 = pop;
        CartZhmzBean bean4 = pop4.bean;
        if (bean4 == null || bean4.gift == null) return;

        GiftMzList goods4 = (GiftMzList) pop4.adapter.getItem(position);
        if (goods4 == null) return;
        CartZhmzBean template4 = pop4.bean;
        if (template4.discount_type == 1) {
            // 单选
            if (goods4.select == 1) {
                if (template4.must_buy == 0) {
                    goods4.select = 0;
                }
            } else {
                for (GiftMzList gift : template4.gift) gift.select = 0;
                goods4.select = 1;
            }
            pop4.adapter.notifyDataSetChanged();
            return;
        }
        // 多选
        if (goods4.select == 1) {
            if (template4.must_buy == 0) {
                goods4.select = 0;
            } else {
                int selectCount = 0;
                for (GiftMzList gift : template4.gift) {
                    if (gift.select == 1) selectCount++;
                }
                // The count includes the tapped gift. With 2 selected, the tapped one is cleared;
                // with 1, it stays selected and the toast is shown.
                if (selectCount > 1) {
                    goods4.select = 0;
                } else {
                    CmToast.showLong(pop4.getContext(), "该活动赠品必选");
                }
            }
        } else {
            goods4.select = 1;
        }

        pop4.adapter.notifyDataSetChanged();
    }
}
