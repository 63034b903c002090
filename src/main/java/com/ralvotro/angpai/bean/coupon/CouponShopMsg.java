package com.ralvotro.angpai.bean.coupon;

// a rule line of a coupon package
public class CouponShopMsg {
    public String tips;
}
