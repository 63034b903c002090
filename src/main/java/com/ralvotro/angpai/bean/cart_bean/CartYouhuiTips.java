/*
 * Holds two doubles, special and single_reduce, as public fields with no behaviour.
 */
package com.ralvotro.angpai.bean.cart_bean;

public class CartYouhuiTips {
    public double special;
    public double single_reduce;
}
