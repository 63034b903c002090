/*
 * Click handler for the goods-detail title buttons. Type 0 shows the loading view, requests the
 * view-detail log for the current goods id, hides the loading view on success or failure, and on
 * success opens GoodsLsPop with the returned list. Any other type opens GdelSearchPop with the
 * loaded GoodsDetail and the goods id, and only once the goods fragment has loaded that detail.
 */
package com.ralvotro.angpai.module.goods;

import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.home_bean.GdelLsjl;
import com.ralvotro.angpai.bean.home_bean.GoodsDetail;
import com.ralvotro.angpai.module.goods.fragment.GoodFragment;
import com.ralvotro.angpai.module.goods.pop.GdelSearchPop;
import com.ralvotro.angpai.module.goods.pop.GoodsLsPop;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.util.List;

public final class GoodsDetailClickListener extends SingleClickListener {
    public final int type;
    public final GoodsDetailActivity activity;

    public GoodsDetailClickListener(GoodsDetailActivity goodsDetailActivity, int i) {
        this.type = i;
        this.activity = goodsDetailActivity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        GoodsDetailActivity activity2 = this.activity;
        switch (this.type) {
            case 0:
                int defaultType = GoodsDetailActivity.DEFAULT_TYPE;
                activity2.showLoadingView();
                // hideLoadingView is called in both onSuccess and onFailed, so the loading view is
                // dismissed whichever way the request ends.
                CommonApi.buildViewDetailLogApi(activity2.goodsId).submit(new RequestBack<ResponseData<List<GdelLsjl>>>() {
                    public final void onFailed(ERR err) {
                        activity2.hideLoadingView();
                    }

                    public final void onStart() {
                    }

                    public final void onSuccess(ResponseData<List<GdelLsjl>> data) {
                        activity2.hideLoadingView();
                        // The list from the response is wrapped in an Object array along with the
                        // code 4 that the popup takes.
                        new GoodsLsPop(activity2, 4, new Object[]{data.getContent()}).show();
                    }
                });
                return;
            default:
                GoodFragment goodFragment = activity2.goodsFragment;
                // If the goods fragment or its loaded detail is still null, the click does nothing
                // and no popup opens.
                if (goodFragment != null) {
                    GoodsDetail goodsDetail = goodFragment.goodsDetail;
                    if (goodsDetail != null) {
                        new GdelSearchPop(activity2, 2, new Object[]{goodsDetail, activity2.goodsId}).show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
