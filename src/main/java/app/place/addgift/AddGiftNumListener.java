/*
 * On confirm, the typed number is cut down to whole steps and to the limit, stored on the gift,
 * and then that row is redrawn.
 */
package app.place.addgift;

import com.ralvotro.angpai.bean.place_bean.GiftList;
import com.ralvotro.angpai.dialog.OnNumberConfirmListener;
import com.ralvotro.angpai.module.place.view.SureAddGiftView;

import app.place.gift.GiftAdapter2;
import toast.ToastUtils;

/**
 * A gift's number typed in: cut to whole steps and to the purchase limit, like the plus and minus
 * buttons.
 */
public final class AddGiftNumListener implements OnNumberConfirmListener {
    public final SureAddGiftView view;
    public final GiftList giftList;
    public final int step;
    public final int limit;
    public final GiftAdapter2 adapter;
    public final int position;

    public AddGiftNumListener(SureAddGiftView view, GiftList giftList, int step, int limit, GiftAdapter2 adapter, int position) {
        this.view = view;
        this.giftList = giftList;
        this.step = step;
        this.limit = limit;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNumberConfirmed(double value) {
        // The int cast applies before the division; for example, a value of 7.9 with step 3 gives
        // 7 / 3 * 3 = 6.
        int number = (int) value / step * step;
        // A limit of 0 or less means no limit.
        if (limit > 0 && number > limit) {
            ToastUtils.show("该商品限购" + limit + "件");
            // Keeps the number a multiple of step; for example, limit 10 with step 3 gives 9.
            number = limit / step * step;
        }
        giftList.select_number = number;
        adapter.notifyItemChanged(position);
        // Called last, so the view recounts with the number already stored.
        view.onSelectChanged();
    }
}
