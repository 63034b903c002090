/*
 * All ten fields are strings, orderAmt and the dates included, so any arithmetic or date handling
 * has to parse them first.
 */
package com.ralvotro.angpai.bean.pay_bean;

// Fuiou payment parameters
public class FyBean {
    public String mchntCd;
    public String orderId;
    public String orderAmt;
    public String orderDate;
    public String backNotifyUrl;
    public String goodsName;
    public String goodsDetail;
    public String orderTmStart;
    public String orderTmEnd;
    public String order_token;
}
