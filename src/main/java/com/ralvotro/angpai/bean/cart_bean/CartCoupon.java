package com.ralvotro.angpai.bean.cart_bean;

public class CartCoupon {
    public double couponAmount;
    public double unCouponAmount;
    // value of the chosen gifts, set by the app
    public double myZpAmount;
}
