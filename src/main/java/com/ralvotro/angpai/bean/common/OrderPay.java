package com.ralvotro.angpai.bean.common;

/**
 * Event of a payment result: status 0 is paid.
 */
public class OrderPay {
    public int status;
    public String orderNumber;

    public OrderPay(int status, String orderNumber) {
        this.status = status;
        this.orderNumber = orderNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
