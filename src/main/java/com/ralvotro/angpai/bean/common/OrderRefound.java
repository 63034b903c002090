package com.ralvotro.angpai.bean.common;

import java.io.Serializable;

/**
 * A refund of a group-buy order; auditRefund 1 goes back to the balance.
 */
public class OrderRefound implements Serializable {
    public double refundAmount;
    public int auditRefund;

    public double getRefundAmount() {
        return refundAmount;
    }

    public int getAuditRefund() {
        return auditRefund;
    }
}
