/*
 * Handles taps on the exchange button inside a coupon row. It compares the coupon's cost with the
 * user's balance. It then either toasts that points are insufficient or opens a confirm popup
 * whose confirm action is a CouponExchangeListener for that coupon.
 */
package com.ralvotro.angpai.main.page_min.duihuan_coupon;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.XXPopup;
import com.ralvotro.angpai.bean.common.GdelConpen;
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener;
import toast.ToastUtils;

public final class CouponItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DuihuanCouponActivity activity;

    public CouponItemClickListener(DuihuanCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.duih_ok) {
            // The position indexes the adapter's current data, which DuihListView fills with
            // GdelConpen items.
            GdelConpen coupon = (GdelConpen) (activity.listView.getAdapter().getData().get(position));
            // my_points is copied onto each coupon by DuihListView. A 500-point coupon with a
            // balance of 300 stops here; an equal cost and balance is allowed through.
            if (coupon.points > coupon.my_points) {
                ToastUtils.show("积分不足");
            } else {
                XXPopup avatarPopup = new XXPopup(activity, "是否使用" + (coupon.points) + "积分兑换当前优惠券",
                        new CouponExchangeListener(CouponItemClickListener.this, coupon),
                        new AvatarClickListener(6));
                avatarPopup.show();
            }
        }
    }
}
