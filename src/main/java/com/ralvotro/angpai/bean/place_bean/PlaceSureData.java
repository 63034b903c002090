/*
 * Serializable as a whole, and Java serialization needs every object it reaches to be serializable
 * as well; PlaceGift, GiftList and the nested FullGift all implement Serializable.
 */
package com.ralvotro.angpai.bean.place_bean;

import com.ralvotro.angpai.bean.cart_bean.ChoiceGoods;
import com.ralvotro.angpai.bean.goods.PlaceGoods;

import java.io.Serializable;
import java.util.List;

// order confirmation: goods, amounts and gift offers
public class PlaceSureData implements Serializable {
    public List<PlaceGoods> list;
    public PlaceAmount moneyDetail;
    public FullGift order_full_gift;
    public List<PlaceGift> full_combination_gift;
    public List<PlaceGift> add_combination_gift;
    public List<ChoiceGoods> choiceGoods;

    public static class FullGift implements Serializable {
        public String remark;
    }

    /**
     * choiceGoods is the only field with a setter, so it can be filled in after the rest has
     * loaded.
     */
    public void setChoiceGoods(List<ChoiceGoods> choiceGoods) {
        this.choiceGoods = choiceGoods;
    }
}
