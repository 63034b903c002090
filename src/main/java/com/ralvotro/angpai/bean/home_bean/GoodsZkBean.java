package com.ralvotro.angpai.bean.home_bean;

/**
 * The order discount shown on the goods detail.
 */
public class GoodsZkBean {
    public double discount;
}
