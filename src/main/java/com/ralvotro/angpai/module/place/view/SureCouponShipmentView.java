/*
 * Shows the spend-threshold gift coupon notice on the order confirmation screen from a
 * PlaceAmount's coupon shipment activity; iniView must find both text views before setData fills
 * them.
 */
package com.ralvotro.angpai.module.place.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.min_bean.CouponItem;
import com.ralvotro.angpai.bean.place_bean.PlaceAmount;

/**
 * 下单确认页「满额赠券」提示（view_sure_coupon_shipment）。
 * 无赠券活动时隐藏。
 */
public class SureCouponShipmentView extends BaseXViewGroup {

    public TextView titleView;
    public TextView msgView;

    public SureCouponShipmentView(Context context) {
        super(context);
    }

    public SureCouponShipmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SureCouponShipmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_sure_coupon_shipment;
    }

    @Override
    public final void iniView() {
        super.iniView();
        titleView = findViewById(R.id.tv_coupon_shipment_tag);
        msgView = findViewById(R.id.tv_coupon_shipment_msg);
    }

    public void setData(PlaceAmount amount) {
        // Hidden when the amount, its shipment activity or that activity's coupon is missing, so
        // the else branch can dereference all three.
        if (amount == null ||
                amount.getCouponShipmentActivity() == null ||
                amount.getCouponShipmentActivity().coupon == null) {
            setVisibility(GONE);
        } else {
            CouponItem coupon = amount.getCouponShipmentActivity().coupon;
            setVisibility(VISIBLE);
            titleView.setText(amount.getCouponShipmentActivity().name);
            // Built from the activity's money threshold and the coupon denomination, e.g. money 99
            // and denomination 10 give 单笔订单实付金额满99元，赠送优惠券10元一张。
            String msg = "单笔订单实付金额满" + amount.getCouponShipmentActivity().money + "元，赠送" +
                    "优惠券" + coupon.getDenomination() + "元一张。";
            msgView.setText(msg);
        }
    }
}
