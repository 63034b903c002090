/*
 * Holds one code_url string, the only field of this payment answer.
 */
package com.ralvotro.angpai.bean.pay_bean;

public class CMBAliPayBean {
    public String code_url;
}
