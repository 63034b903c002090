package com.ralvotro.angpai.bean.place_bean;

// a gift goods added to the order with its count
public class GiftAddPost {
    public int id;
    public int goods_id;
    public int number;

    public GiftAddPost(int id, int goods_id, int number) {
        this.id = id;
        this.goods_id = goods_id;
        this.number = number;
    }
}
