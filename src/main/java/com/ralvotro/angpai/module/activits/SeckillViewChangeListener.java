/*
 * Reacts to SeckillActivity's search view: on event 100 it stores the first argument as keyWords,
 * clears goodsId, shows loading and reissues the banner and session-list requests, so the tabs are
 * rebuilt for that keyword. Any other event code is ignored.
 */
package com.ralvotro.angpai.module.activits;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.dao.CommonApi;

public final class SeckillViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final SeckillActivity activity;

    public SeckillViewChangeListener(SeckillActivity seckillActivity) {
        this.activity = seckillActivity;
    }

    @Override // com.ralvotro.angpai.base.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object... objArr) {
        SeckillActivity activity = this.activity;
        if (i != 100) {
            return;
        }

            try {
                activity.vLoad.showLoad();
                // A missing or non-String first argument throws here and is swallowed, leaving the
                // loading view up with no request sent.
                String keyword = (String) objArr[0];
                activity.goodsId = "";
                activity.keyWords = keyword;
                CommonApi.buildAdvApi("flashSale").submit(new SeckillBannerCallback(activity));//广告位

                String keyWords = activity.keyWords;
                String goodsId = activity.goodsId;
                if (activity.getIntent() != null) {
                    int tagId = activity.getIntent().getIntExtra("tagId", -1);
                }

                CommonApi.buildActiivitsSeckillApi(keyWords, goodsId).submit(new SeckillListCallback(activity));

            } catch (Exception e) {

            }

    }
}
