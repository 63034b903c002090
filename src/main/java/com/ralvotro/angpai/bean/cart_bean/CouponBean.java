/*
 * Holds a coupon reminder text and a double denomination as public fields.
 */
package com.ralvotro.angpai.bean.cart_bean;

public class CouponBean {
    public String reminder;
    public double denomination;
}
