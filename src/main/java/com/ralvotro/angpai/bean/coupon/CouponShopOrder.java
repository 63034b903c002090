package com.ralvotro.angpai.bean.coupon;

import java.util.List;

// an order of a coupon package; pay_status 0 unpaid, -1 expired
public class CouponShopOrder {
    public int id;
    public String order_number;
    public String total_amount;
    public int pay_status;
    public String create_time;
    public List<CouponShopMsg> des;
}
