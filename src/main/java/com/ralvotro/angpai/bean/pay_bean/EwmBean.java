package com.ralvotro.angpai.bean.pay_bean;

// QR code payment
public class EwmBean {
    public String order_info;
}
