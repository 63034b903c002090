package com.ralvotro.angpai.bean.cart_bean;

/**
 * A tab over the goods list under an empty cart; type is sent as the list's type parameter.
 */
public class CartButTitleInfo {
    public String title;
    public int type;
    public boolean isChack;

    public CartButTitleInfo(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
