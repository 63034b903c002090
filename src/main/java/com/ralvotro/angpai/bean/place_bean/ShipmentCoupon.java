/*
 * Pairs a name and a money string with a CouponItem; both classes are Serializable.
 */
package com.ralvotro.angpai.bean.place_bean;

import com.ralvotro.angpai.bean.min_bean.CouponItem;

import java.io.Serializable;

public class ShipmentCoupon implements Serializable {
    public String name;
    public String money;
    public CouponItem coupon;
}
