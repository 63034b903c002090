/*
 * Plain public-field record; giftPrice is a double but price is a String, so callers must parse
 * it.
 */
package com.ralvotro.angpai.bean.cart_bean;

public class CartZhInfoBean {
    public String combinationId;
    public int discountId;
    public int goodsId;
    public int discountType;
    public String name;
    public String picture;
    public int number;
    public double giftPrice;
    public String price;
    public int select;
}
