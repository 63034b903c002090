/*
 * Serializable holder of a single order number string.
 */
package com.ralvotro.angpai.bean.pay_bean;

import java.io.Serializable;

public class PayCashBean implements Serializable {
    public String orderNumber;
}
