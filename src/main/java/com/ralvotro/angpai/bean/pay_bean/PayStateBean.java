/*
 * Each row reports itemType through getItemType, the value the adapter library's multi-type list
 * uses to pick a layout.
 */
package com.ralvotro.angpai.bean.pay_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

// a payment method of the pay list
public class PayStateBean implements MultiItemEntity {
    public String type;
    public String name;
    public boolean isCheck;
    public int itemType;
    public List<String> stages;
    /**
     * Index into stages; it starts at 0, the first entry.
     */
    public int selectStageIndex;
    public List<PayCardBean> cardList;
    public PayCardBean selectedCard;

    @Override
    public int getItemType() {
        return itemType;
    }
}
