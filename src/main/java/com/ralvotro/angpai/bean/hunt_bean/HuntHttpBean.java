package com.ralvotro.angpai.bean.hunt_bean;

import com.ralvotro.angpai.bean.goods.Goods;

import java.util.List;

/**
 * The group-buy and flash-sale rankings.
 */
public class HuntHttpBean {
    public List<Goods> group_purchase;
    public List<Goods> flash;
}
