package com.ralvotro.angpai.bean.hunt_bean;

import com.ralvotro.angpai.bean.goods.Goods;

import java.util.List;

/**
 * A ranking card of the search page; itemType 1-4 picks the ranking, isWitch the narrow card.
 */
public class HuntBangBean {
    public int itemType;
    public boolean isWitch;
    public List<Goods> goods;
}
