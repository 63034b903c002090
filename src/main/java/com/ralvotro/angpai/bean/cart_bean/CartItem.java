/*
 * A cart group as parsed from the cart reply. It holds its goods lines in list and, for
 * combinations, the gift offers and gift pool. Only selection and packNum have setters, so these
 * are the two values the app changes on a group after parsing; the rest stay as the reply gave
 * them.
 */
package com.ralvotro.angpai.bean.cart_bean;

import java.util.List;

/**
 * A cart group: a tag header with its goods, a combination or a bundle (pack).
 */
public class CartItem extends BaseBean {
    public String tag;
    public String msg;
    public String color;
    public String limitTip;
    /**
     * The group's goods lines in display order; the group header's fields apply to all of them.
     */
    public List<CartGoods> list;
    public int combinationType;
    public String combinationId;
    public String allPrice;
    public int discountType;
    /**
     * Gift offers of a combination, shown with giftPool as their layout.
     */
    public List<CartZhInfoBean> giftList;
    public CartZhLyoutBean giftPool;
    public int selection;
    public int basketType;
    public int packId;
    /**
     * Number of packs of a bundle, changed through setPackNum when the user edits it.
     */
    public double packNum;
    public int minimum;
    public int quantity;

    public List<CartGoods> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public String getCombinationId() {
        return combinationId;
    }

    public int getBasketType() {
        return basketType;
    }

    public int getPackId() {
        return packId;
    }

    public double getPackNum() {
        return packNum;
    }

    public void setPackNum(double packNum) {
        this.packNum = packNum;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getQuantity() {
        return quantity;
    }
}
