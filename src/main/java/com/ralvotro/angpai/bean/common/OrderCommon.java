/*
 * Serializable order record with a getter for every field and setters only for id, orderNumber,
 * orderType, status and payableAmount. Amounts are doubles held as given, with no arithmetic or
 * checks here, so sums and rounding fall to callers. Its WuliuItem list and OrderRefound refund
 * are Serializable too, so the whole object serializes.
 */
package com.ralvotro.angpai.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * An order with its amounts, delivery and payment state.
 */
public class OrderCommon implements Serializable {
    /**
     * id is a String here, unlike the int ids of most other records, so compare it with equals.
     */
    public String id;
    public String orderNumber;
    /**
     * Order kind and state are int codes; this class gives them no meaning.
     */
    public int orderType;
    public int status;
    /**
     * payment and paymentMethod are separate int codes, each with its own getter.
     */
    public int payment;
    public int paymentMethod;
    public int transmission;
    /**
     * An int here, while OrderItem keeps electronicInvoice as a list of invoices.
     */
    public int electronicInvoice;
    /**
     * check_super and check_mark keep their snake_case names, with the matching getters
     * getCheck_super and getCheck_mark.
     */
    public int check_super;
    public String check_mark;
    /**
     * Exposed through isPayImgFlag, following the boolean getter convention.
     */
    public boolean payImgFlag;
    public String consignee;
    public String mobile;
    public String address;
    /**
     * Times are raw strings; no parsing or format check happens here.
     */
    public String createTime;
    public String cancelTime;
    public String referralUserId;
    public String remark;
    /**
     * The amount fields start here; all are doubles, so exact cent sums need rounding by the
     * caller.
     */
    public double totalAmount;
    public double freightAmount;
    public double couponAmount;
    public double redPacketAmount;
    /**
     * A separate field from redPacketAmount, with its own getter.
     */
    public double hongbaoAmount;
    public double discountAmount;
    public double singleReduceAmount;
    public double goldCoinAmount;
    public double rebateMoney;
    public double onlineActivityDiscountMoney;
    public double spendableAccount;
    public double accountAmount;
    public double combinationSaleAmount;
    public double debitAmount;
    public double creditAmount;
    public double preferentialAmount;
    public double payableAmount;
    public double paidAmount;
    public double shipmentMoney;
    /**
     * getLogisticsinfo returns this same list; an order can hold several deliveries.
     */
    public List<WuliuItem> logisticsinfo;
    /**
     * Refund of the order; getPtRefund returns this same object.
     */
    public OrderRefound ptRefund;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayment() {
        return payment;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public int getTransmission() {
        return transmission;
    }

    public int getElectronicInvoice() {
        return electronicInvoice;
    }

    public int getCheck_super() {
        return check_super;
    }

    public String getCheck_mark() {
        return check_mark;
    }

    public boolean isPayImgFlag() {
        return payImgFlag;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getReferralUserId() {
        return referralUserId;
    }

    public String getRemark() {
        return remark;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getRedPacketAmount() {
        return redPacketAmount;
    }

    public double getHongbaoAmount() {
        return hongbaoAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getSingleReduceAmount() {
        return singleReduceAmount;
    }

    public double getGoldCoinAmount() {
        return goldCoinAmount;
    }

    public double getRebateMoney() {
        return rebateMoney;
    }

    public double getOnlineActivityDiscountMoney() {
        return onlineActivityDiscountMoney;
    }

    public double getSpendableAccount() {
        return spendableAccount;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public double getCombinationSaleAmount() {
        return combinationSaleAmount;
    }

    public double getDebitAmount() {
        return debitAmount;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    /**
     * The only amount with a setter, so payableAmount can be replaced without touching the other
     * amounts.
     */
    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public double getShipmentMoney() {
        return shipmentMoney;
    }

    public List<WuliuItem> getLogisticsinfo() {
        return logisticsinfo;
    }

    public OrderRefound getPtRefund() {
        return ptRefund;
    }
}
