package com.ralvotro.angpai.bean.common;

/**
 * A prepaid payment order: the WeChat pay request fields, or the Alipay body.
 */
public class WxPayBean {
    public String partnerid;
    public String prepayid;
    public String payPackage;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String body;
}
