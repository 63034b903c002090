package com.ralvotro.angpai.bean.rec_bean;

// the order created for a recharge or coupon purchase
public class RecOkBean {
    public String order_id;
    public String order_number;
    public double payableAmount;
}
