package com.ralvotro.angpai.bean.coupon;

public class CouponShopBean {
}
