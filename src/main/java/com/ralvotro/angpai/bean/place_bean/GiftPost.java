package com.ralvotro.angpai.bean.place_bean;

// a chosen gift of a combination offer
public class GiftPost {
    public int id;
    public int gift_id;
    public int number;

    public GiftPost(int id, int gift_id, int number) {
        this.id = id;
        this.gift_id = gift_id;
        this.number = number;
    }
}
