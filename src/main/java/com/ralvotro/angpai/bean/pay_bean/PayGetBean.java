package com.ralvotro.angpai.bean.pay_bean;

// payment to finish in the mini program
public class PayGetBean {
    public String orderId;
    public String orderNumber;
    public String amount;

    public String generateMiniPath(PayGetBean bean) {
        return "pages/index/index?orderId=" + bean.orderId + "&orderNumber=" + bean.orderNumber + "&amount=" + bean.amount;
    }
}
