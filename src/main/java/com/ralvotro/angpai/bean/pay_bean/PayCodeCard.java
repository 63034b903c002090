package com.ralvotro.angpai.bean.pay_bean;

// answer of bankPayApply, sent back with the SMS code
public class PayCodeCard {
    public String unique_id;
    public String thpinfo;
}
