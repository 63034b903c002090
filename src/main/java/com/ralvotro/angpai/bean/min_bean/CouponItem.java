/*
 * A coupon's ids, texts and date windows, with its face value and spend threshold as doubles. It
 * is Serializable, so it can travel whole inside ShipmentCoupon.
 */
package com.ralvotro.angpai.bean.min_bean;

import java.io.Serializable;

public class CouponItem implements Serializable {
    public int id;
    public int coupon_info_id;
    public String name;
    public String title;
    public String description;
    /**
     * Both money fields are doubles: a face value of 10 and a threshold of 100 are kept as 10.0
     * and 100.0.
     */
    public double denomination;
    public double useCondition;
    public String useStartDate;
    public String useEndDate;
    public String receiveStartDate;
    public String receiveEndDate;
    // 1 received
    public int receive;
    /**
     * A second receive flag, separate from receive; both default to 0.
     */
    public int receiveStatus;
    /**
     * status has a setter but no getter, so readers use the public field.
     */
    public int status;
    public int is_overlay;
    /**
     * select is the only field with both a getter and a setter, so it is the one meant to change
     * after loading.
     */
    public int select;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getDenomination() {
        return denomination;
    }

    public double getUseCondition() {
        return useCondition;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public String getReceiveStartDate() {
        return receiveStartDate;
    }

    public String getReceiveEndDate() {
        return receiveEndDate;
    }

    public int getReceive() {
        return receive;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_overlay() {
        return is_overlay;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
