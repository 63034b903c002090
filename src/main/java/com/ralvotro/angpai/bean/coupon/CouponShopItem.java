package com.ralvotro.angpai.bean.coupon;

// a coupon of a coupon package
public class CouponShopItem {
    public String title;
    public String name;
    public String description;
    public double denomination;
    public String useStartDate;
    public String useEndDate;
}
