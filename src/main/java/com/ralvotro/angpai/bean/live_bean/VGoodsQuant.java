package com.ralvotro.angpai.bean.live_bean;

/**
 * The stock of a live goods; buy 1 means the user can still buy it.
 */
public class VGoodsQuant {
    public int goodsId;
    public double quantity;
    public int buy;
}
