package com.ralvotro.angpai.bean.common;

import java.util.List;

/**
 * A row of the order list. category: 0 ordinary, 1 ephedrine, 2 blood products, 1000 non-drug.
 */
public class OrderItem {
    public String id;
    public String orderNumber;
    public String createTime;
    public String cancelTime;
    public int category;
    public int status;
    public int payment;
    public int paymentMethod;
    public int transmission;
    public boolean isPayImgFlag;
    public double payableAmount;
    public double ptRefound;
    public String logisticsSn;
    public String url;
    public int invoiceStatus;
    public List<Invoice> electronicInvoice;
    public List<String> goodsPictures;
    public List<String> goodsIds;
    public boolean isCheck;

    /** An electronic invoice file. */
    public static class Invoice {
        public String link;
    }
}
