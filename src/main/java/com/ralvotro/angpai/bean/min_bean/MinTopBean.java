package com.ralvotro.angpai.bean.min_bean;

// an order status entry of the mine page with its count
public class MinTopBean {
    public String title;
    public int number;
}
