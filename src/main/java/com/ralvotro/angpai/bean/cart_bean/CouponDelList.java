/*
 * Two reminder strings over a list of CouponList coupons, with no behaviour.
 */
package com.ralvotro.angpai.bean.cart_bean;

import java.util.List;

public class CouponDelList {
    public String reminder1;
    public String reminder2;
    public List<CouponList> coupon;
}
