/*
 * Plain rebate record: times and the order number as strings, amounts as doubles and order_count
 * as an int.
 */
package com.ralvotro.angpai.bean.fanli_bean;

// a rebate record
public class FanliBean {
    public String create_time;
    public String time;
    public String order_number;
    public double rebate_amount;
    public double order_amount;
    // percent
    public double rebate_point;
    public int order_count;
}
