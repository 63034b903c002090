/*
 * Handles a click on one of three goods-detail actions, chosen by clickType, and casts target to
 * the view that type expects. Type 0 checks the quantity and submits an add-to-cart request. Type
 * 1 opens the coupon list, and any other type opens MeansActivity with 5.
 */
package com.ralvotro.angpai.module.goods.view;

import android.view.View;
import android.widget.FrameLayout;

import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.main.page_home.coupon_new.CouponListActivity;
import com.ralvotro.angpai.module.means.MeansActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * 0：加入购物车；1：打开优惠券列表；其他：打开红包页
 */
public final class GdelActionClickListener extends SingleClickListener {

    public final FrameLayout target;
    public final int clickType;

    public GdelActionClickListener(FrameLayout target, int clickType) {
        super();
        this.target = target;
        this.clickType = clickType;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (clickType) {
            case 0:
                GDelAddShopView view = (GDelAddShopView) target;
                double in = view.getNum();
                // A -1 from getNum skips everything without a message. For example, 2 sends a
                // request for 2, 0 shows the zero-quantity toast, and -1 does nothing.
                if (in != -1) {
                    if (in <= 0) {
                        CmToast.showLong(view.getContext(), "购买数量不能为0");
                    } else {
                        // Loading is shown before submitting, and AddShopRequestCallback receives
                        // the view and the quantity to handle the reply.
                        view.showViewLoading();
                        CommonApi.buildShopAddCartApi(view.shopAddBean.goodsDetail.getId(), in, view.postBean.cartBasketType, view.shopAddBean.accountItem.id)
                                .submit(new AddShopRequestCallback(view, in));
                    }
                }
                break;
            case 1:
                CouponListActivity.launch(((GdelCouponView) target).getContext());
                break;
            default:
                MeansActivity.start(((GdelHongbaoView) target).getContext(), 5);
                break;

        }


    }

}
