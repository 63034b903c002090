package com.ralvotro.angpai.bean.home_bean.zone;

/**
 * A group-buy goods and the number the user picked (num, between minimum and maximum).
 */
public class ZPtListBean {
    public int id;
    public String name;
    public String picture;
    public String specification;
    public String manufacturer_name;
    public String expiration_date;
    public String price;
    public String selling_price;
    public String limit_buy_message;
    public double after_discount_price;
    public double minimum;
    public double maximum;
    public double num;
    public int people_number_actual;
    public int buy_number_actual;
    public int quantity_virtual;
}
