/*
 * One ranked salesman: a name with that salesman's sales and commission totals as doubles.
 */
package com.ralvotro.angpai.bean.ywy;

public class RankBean {
    public String name;
    public double total_sales;
    public double total_commission;
}
