/*
 * Holds two cart amounts, price and mzPrice, as plain public doubles.
 */
package com.ralvotro.angpai.bean.cart_bean;

public class CartPrice {
    public double price;
    public double mzPrice;
}
