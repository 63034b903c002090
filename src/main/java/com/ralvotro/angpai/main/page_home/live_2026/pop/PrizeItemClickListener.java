/*
 * Handles taps on prize rows in LivePrizePop. The tapped row is read from the popup adapter's data
 * by position.
 */
package com.ralvotro.angpai.main.page_home.live_2026.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.live_bean.LivePrizeList;
import com.ralvotro.angpai.module.means.MeansActivity;

public final class PrizeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LivePrizePop prizePop;
    public PrizeItemClickListener(LivePrizePop prizePop) { this.prizePop = prizePop; }
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LivePrizePop prizePop = this.prizePop;
        LivePrizeList item = (LivePrizeList)prizePop.prizeAdapter.getData().get(position);
        // Only prize type 1 opens MeansActivity with code 8, using the popup's context. Every type
        // then dismisses the popup.
        if (item.getPrize_type() != 1) {
            prizePop.dismiss();
        } else {
            MeansActivity.start(prizePop.getContext(), 8);
            prizePop.dismiss();
        }

    }
}
