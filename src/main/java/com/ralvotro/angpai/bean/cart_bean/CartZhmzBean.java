/*
 * Adds to BaseBean an id, text, a GiftMzList gift list, a double max_threshold and int codes such
 * as must_buy and is_pack.
 */
package com.ralvotro.angpai.bean.cart_bean;

import com.ralvotro.angpai.bean.place_bean.GiftMzList;

import java.util.List;

public class CartZhmzBean extends BaseBean {
    public int id;
    public String name;
    public String describe;
    public List<GiftMzList> gift;
    public int discount_type;
    public int discount_condition;
    public double max_threshold;
    public int all_number;
    public int must_buy;
    public int is_all;
    public int is_pack;
}
