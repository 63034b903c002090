package com.ralvotro.angpai.bean.cart_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the cart list: its row type and the bean it shows (goods, group, gift offer...).
 */
public class BaseCartBean implements MultiItemEntity {
    public final int itemType;
    public BaseBean baseBean;

    public BaseCartBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
