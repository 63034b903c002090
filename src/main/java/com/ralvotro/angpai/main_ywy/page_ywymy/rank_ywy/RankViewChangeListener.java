/*
 * Takes the statistics payload that RankListView sends and writes total sales and total commission
 * into RankActivity's two summary texts. PriceFormatter formats both amounts. If the payload
 * cannot be read, both texts fall back to ¥0.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.rank_ywy;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.RankRoot;
import com.ralvotro.angpai.tools.PriceFormatter;

// Implements: OnViewChangeListener - callback for data updates from list view
public final class RankViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final RankActivity activity;

    public RankViewChangeListener(RankActivity activity) {
        this.activity = activity;
    }

    /**
     * The id is not checked, so every callback is handled as carrying a RankRoot in args[0].
     */
    @Override
    public final void onCallback(int id, Object... args) {
        // An empty args throws ArrayIndexOutOfBoundsException, a non-RankRoot throws
        // ClassCastException, and a null args[0] throws NullPointerException on field access; each
        // lands in the catch, which shows both figures as ¥0.
        try {
            // args[0] is RankRoot
            RankRoot rankData = (RankRoot) args[0];
            activity.salesText.setText("本月销售额: " + PriceFormatter.format(rankData.total_sales));
            activity.commissionText.setText("总佣金: " + PriceFormatter.format(rankData.total_commission));
        } catch (Exception e) {
            activity.salesText.setText("本月销售额: ¥0");
            activity.commissionText.setText("总佣金: ¥0");
        }
    }
}
