/*
 * Payment request; unique_id and thpinfo carry PayCodeCard's two fields, sent together with
 * smscode.
 */
package com.ralvotro.angpai.bean.pay_bean;

public class PostPayBean {
    public String orderId;
    public String orderNumber;
    public String payableAmount;
    public int order_type;
    public String payType;
    public String fqnum;
    public String bank_id;
    public String unique_id;
    public String thpinfo;
    public String smscode;
}
