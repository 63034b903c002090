/*
 * Carries two amounts, moreBuyAmount and moreAmount, as public doubles with no logic.
 */
package com.ralvotro.angpai.bean.cart_bean;

public class CartShipTips {
    public double moreBuyAmount;
    public double moreAmount;
}
