package com.ralvotro.angpai.bean.base;

import com.ralvotro.angpai.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * The add-to-cart popup's copy of a goods, with the rows it lists under the name.
 */
public class PopAddBean extends Goods {
    public String imgUrl;
    public String marketPrice;
    public String after_discount_price;
    public double ac_price;
    public double promotionPrice;
    public String promotionPreTime;
    public int can_change_price;
    public String unitR;
    public String showUnit;
    public List<PopAddItemBean> itemList = new ArrayList<>();
}
