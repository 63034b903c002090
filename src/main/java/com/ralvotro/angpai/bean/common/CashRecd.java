/*
 * Groups one createMonth string with its list of Item withdrawals; both levels expose their fields
 * directly and through getters.
 */
package com.ralvotro.angpai.bean.common;

import java.util.List;

/**
 * One month of the withdrawal history.
 */
public class CashRecd {
    public String createMonth;
    /**
     * getRecordList returns this same list object, so changes made through it alter this record.
     */
    public List<Item> recordList;

    /** One withdrawal. status: 0 pending, 1 paid out, 2 cancelled. */
    public static class Item {
        public String accountName;
        public String accountNumber;
        public String createTime;
        public double amount;
        public int status;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        /**
         * The only setter in Item; every other field changes only by direct assignment.
         */
        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }
    }

    public String getCreateMonth() {
        return createMonth;
    }

    public List<Item> getRecordList() {
        return recordList;
    }
}
