package com.ralvotro.angpai.bean.ywy;

// an entry of a sales board
public class BangItemBean {
    public String name;
    public double order_amount;
    public String goods_name;
    public double amount;
    public BangRankBean rank_data;
}
