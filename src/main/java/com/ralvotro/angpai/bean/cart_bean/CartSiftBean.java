/*
 * Plain holder; keyword starts as an empty string, not null, until reassigned.
 */
package com.ralvotro.angpai.bean.cart_bean;

public class CartSiftBean {
    public String name;
    public int goodsLabel;
    public String keyword = "";
    public boolean isClick;
}
