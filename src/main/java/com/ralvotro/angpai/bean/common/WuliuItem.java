package com.ralvotro.angpai.bean.common;

import java.io.Serializable;

/**
 * A delivery of an order: the carrier and the waybill number.
 */
public class WuliuItem implements Serializable {
    public String deliveryCompany;
    public String deliverySn;

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliverySn() {
        return deliverySn;
    }
}
