/*
 * Holds six strings: a mini-program id, order ids, a merchant id and encrypted trade fields.
 */
package com.ralvotro.angpai.bean.pay_bean;

public class CMBWxPayBean {
    public String cmbMiniAppId;
    public String cmbOrderId;
    public String orderId;
    public String encryptedTradeInfo;
    public String merId;
    public String encryptedCmbOrderId;
}
