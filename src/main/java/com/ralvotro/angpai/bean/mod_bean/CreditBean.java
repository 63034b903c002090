/*
 * Holds the available credit and the credit line as doubles, plus a list of NewMeans repayment
 * entries.
 */
package com.ralvotro.angpai.bean.mod_bean;

import com.ralvotro.angpai.bean.common.NewMeans;

import java.util.List;

// credit (账期) account
public class CreditBean {
    public double availableCredit;
    public double creditLine;
    public List<NewMeans> creditRepaymentList;
}
