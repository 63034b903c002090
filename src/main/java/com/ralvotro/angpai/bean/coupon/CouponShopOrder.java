package com.ralvotro.angpai.bean.coupon;

public class CouponShopOrder {
}
