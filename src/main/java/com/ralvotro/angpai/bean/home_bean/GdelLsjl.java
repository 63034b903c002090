package com.ralvotro.angpai.bean.home_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvotro.angpai.bean.goods.Goods;

import java.util.List;

/**
 * A day of the browsing history (itemType 1) or one goods of it (itemType 2).
 */
public class GdelLsjl implements MultiItemEntity {
    public int itemType;
    public String title;
    public List<Goods> data;
    public Goods dataItem;

    @Override
    public int getItemType() {
        return itemType;
    }
}
