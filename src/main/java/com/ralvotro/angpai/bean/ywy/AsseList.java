package com.ralvotro.angpai.bean.ywy;

// a commission record of an order
public class AsseList {
    public String order_number;
    public String mark;
    public String create_time;
    public String commission;
}
