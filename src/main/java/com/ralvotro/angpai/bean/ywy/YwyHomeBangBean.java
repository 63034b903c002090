package com.ralvotro.angpai.bean.ywy;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the salesman home ranking grid: type 1 a title, type 2 one ranked salesman. spanSize is
 * how many of the grid's 20 columns the row takes.
 */
public class YwyHomeBangBean implements MultiItemEntity {
    public final int itemType;
    public final int spanSize;
    public String title;
    public BangItemBean item;

    public YwyHomeBangBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
