/*
 * An order as created for payment: ids, total and payable amounts as doubles, payment method and
 * an expiry time string. Every field has a getter except payExpireTime, which is read directly.
 */
package com.ralvotro.angpai.bean.place_bean;

import java.io.Serializable;

public class PlaceOrder implements Serializable {
    public String id;
    public String orderNumber;
    public double totalAmount;
    public double payableAmount;
    public int paymentMethod;
    public String payExpireTime;

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }
}
