package com.ralvotro.angpai.bean.hunt_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the search suggestions: a group title (itemType 1) or a suggestion (itemType 2) with
 * the key typed; type 0 drug name, 1 maker, 2 keyword.
 */
public class HuntHintData implements MultiItemEntity {
    public int itemType;
    public String title;
    public int type;
    public String huntKey;
    public HuntItemName huntMsg;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getHuntKey() {
        return huntKey;
    }

    public HuntItemName getHuntMsg() {
        return huntMsg;
    }
}
