/*
 * Holds a goods item's picture, name, maker and spec, a sales baseline and salesman and master
 * scales as strings, and salesman and master commission numbers as doubles.
 */
package com.ralvotro.angpai.bean.ywy;

// commission rule of a goods
public class TichengBean {
    public String picture;
    public String goods_name;
    public String manufacturer_name;
    public String specification;
    public int lable;
    public String salesamount_baseline;
    public String salesamount_scale_salesman;
    public String salesamount_scale_master;
    public double commission_number_salesman;
    public double commission_number_master;
}
