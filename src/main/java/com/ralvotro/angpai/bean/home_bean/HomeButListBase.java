package com.ralvotro.angpai.bean.home_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvotro.angpai.bean.goods.Goods;

import java.util.List;

/**
 * A row of the home recommend list: type 1 the advertisement banner, type 2 one goods.
 */
public class HomeButListBase implements MultiItemEntity {
    public final int itemType;
    public List<HomeBanner> recommendPic;
    public Goods goodsList;

    public HomeButListBase(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
