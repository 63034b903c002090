/*
 * Applies a row tap in the gift popup according to the popup's discount_type. Type 0 ignores taps,
 * type 1 keeps a single gift selected, and any other value toggles the tapped gift on its own.
 * Nothing happens while placeGift is null.
 */
package app.click2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.place_bean.GiftList;
import com.ralvotro.angpai.module.place.pop.SureGiftPop;

import java.util.Iterator;

public final class GiftItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SureGiftPop pop;

    public GiftItemClickListener(SureGiftPop sureGiftPop) {
        this.pop = sureGiftPop;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SureGiftPop sureGiftPop = this.pop;
        if (sureGiftPop.placeGift == null) {
            return;
        }
        int discountType = sureGiftPop.placeGift.discount_type;
        int unselected = 0;
        if (discountType == 0) {
            return;
        }
        // Single-choice gifts: only one item may stay selected.
        if (discountType == 1) {
            // Tapping the gift that is already selected does nothing, so a tap never clears the
            // only selection.
            if (((GiftList) sureGiftPop.giftList.get(i)).select == 1) {
                return;
            }
            Iterator it = sureGiftPop.giftList.iterator();
            while (it.hasNext()) {
                ((GiftList) it.next()).select = 0;
            }
            ((GiftList) sureGiftPop.giftList.get(i)).select = 1;
            // Every row may have changed, so the whole list is redrawn.
            sureGiftPop.adapter.notifyDataSetChanged();
            return;
        }
        ((GiftList) sureGiftPop.giftList.get(i)).select = ((GiftList) sureGiftPop.giftList.get(i)).select != 1 ? 1 : unselected;
        sureGiftPop.adapter.notifyItemChanged(i);
    }
}
