/*
 * Single-click handler bound to one coupon and its item view. It submits the receive request for
 * that coupon's id, and on a 200 reply it updates the coupon in place and redraws the view. Every
 * other outcome only shows a toast.
 */
package coupon;

import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.min_bean.CouponItem;
import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.tools.item_coupon.CouponItemView;

/**
 * 立即领取: receives the coupon, then marks it received and redraws the item.
 */
public final class CouponReceiveClickListener extends SingleClickListener {
    public final CouponItemView itemView;
    public final CouponItem coupon;

    public CouponReceiveClickListener(CouponItemView itemView, CouponItem coupon) {
        this.itemView = itemView;
        this.coupon = coupon;
    }

    @Override
    public void onNoDoubleClick(View v) {
        CommonApi.buildCouponreceiveApi(String.valueOf(coupon.id)).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // A non-200 code still arrives in onSuccess; its server message is shown and the
                // coupon is left unreceived.
                if (data.getCode() == 200) {
                    // receive is set on the shared CouponItem, so the redraw from setData shows
                    // the coupon as received.
                    coupon.receive = 1;
                    itemView.setData(coupon);
                    CmToast.showLong(itemView.getContext(), "领取成功");
                } else {
                    CmToast.showLong(itemView.getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                CmToast.showLong(itemView.getContext(), "领取失败,请检查网络是否通畅");
            }
        });
    }
}
