package com.ralvotro.angpai.bean.coupon;

// a coupon package on sale
public class CouponShopBean {
    public int id;
    public double recharge_amount;
    public int pay_status;
}
