/*
 * A gift goods with price, stock and threshold held as doubles; num, check_number and select are
 * ints that start at 0.
 */
package com.ralvotro.angpai.bean.place_bean;

public class GiftMzList {
    public int id;
    public int gift_id;
    public String name;
    public String thumbnail;
    public String specification;
    public String manufacturer_name;
    public double price;
    // stock
    public double quantity;
    public double threshold;
    public int num;
    public int check_number;
    public int select;
}
