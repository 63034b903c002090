/*
 * Serves two pages through one listener. As SeckillActivity's ILoadRefresh, onRefresh clears the
 * search and goods filters, shows loading and reissues the banner and session-list requests. As a
 * MenuOnClickListener, onOrderChange casts the same activity to ExplosiveGoldActivity, writes a
 * sort type and order into its goodsWords and reloads its goods list. Each method works only when
 * the listener was built with the matching activity; the other cast throws ClassCastException.
 */
package com.ralvotro.angpai.module.activits;

import android.widget.TextView;

import com.lornelio.xbase.sort.MenuOnClickListener;
import com.lornelio.xbase.sort.model.TabMenu;
import com.lornelio.xbase.ui.load.ILoadRefresh;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.common.GoodsWords;

public final class SeckillRefreshListener implements ILoadRefresh, MenuOnClickListener {
    public final BaseActivity activity;

    public SeckillRefreshListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // com.lornelio.xbase.sort.MenuOnClickListener
    public boolean onMenuClick(TextView textView, int i, TabMenu tabMenu) {
        return false;
    }

    /**
     * Menu index to sort type: 0 gives 2, 1 gives 1, 2 gives 3, and 3 gives 8 with order fixed at
     * 1; any other index does nothing.
     */
    @Override // com.lornelio.xbase.sort.MenuOnClickListener
    public void onOrderChange(TextView textView, int i, boolean z) {
        switch (i) {
            case 0:
                ExplosiveGoldActivity activity = (ExplosiveGoldActivity) this.activity;
                GoodsWords goodsWords = activity.goodsWords;
                goodsWords.sortType = 2;
                // z ^ true equals !z, so z true gives order 0 and z false gives order 1.
                goodsWords.sortOrder = z ^ true ? 1 : 0;
                activity.goodsListView.refreshAndLoading();
                return;
            case 1:
                ExplosiveGoldActivity activity2 = (ExplosiveGoldActivity) this.activity;
                GoodsWords goodsWords2 = activity2.goodsWords;
                goodsWords2.sortType = 1;
                goodsWords2.sortOrder = z ^ true ? 1 : 0;
                activity2.goodsListView.refreshAndLoading();
                return;
            case 2:
                ExplosiveGoldActivity activity3 = (ExplosiveGoldActivity) this.activity;
                GoodsWords goodsWords3 = activity3.goodsWords;
                goodsWords3.sortType = 3;
                goodsWords3.sortOrder = z ^ true ? 1 : 0;
                activity3.goodsListView.refreshAndLoading();
                return;
            case 3:
                ExplosiveGoldActivity activity4 = (ExplosiveGoldActivity) this.activity;
                GoodsWords goodsWords4 = activity4.goodsWords;
                goodsWords4.sortType = 8;
                goodsWords4.sortOrder = 1;
                activity4.goodsListView.refreshAndLoading();
                return;
            default:
                return;
        }
    }

    @Override // com.lornelio.xbase.ui.load.ILoadRefresh
    public void onRefresh() {

        SeckillActivity activity = (SeckillActivity) this.activity;
        activity.vLoad.showLoad();
        // Cleared before being read below, so a refresh always asks for the unfiltered list.
        activity.goodsId = "";
        activity.keyWords = "";

        CommonApi.buildAdvApi("flashSale").submit(new SeckillBannerCallback(activity));//广告位

        String keyWords = activity.keyWords;
        String goodsId = activity.goodsId;
        if (activity.getIntent() != null) {
            int tagId = activity.getIntent().getIntExtra("tagId", -1);
        }
        CommonApi.buildActiivitsSeckillApi(keyWords, goodsId).submit(new SeckillListCallback(activity));

        // Clears the search view's text to match the keyWords cleared above.
        activity.view_goods_search.setKey("");
    }
}
