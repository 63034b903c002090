/*
 * Holds department, buyer count, and sales and commission amounts kept as strings for display.
 */
package com.ralvotro.angpai.bean.ywy;

// a salesman's statistics
public class StaBean {
    public String salesmanName;
    public String department;
    public int buyerCount;
    public String sumMoney;
    public String tal_commission;
}
