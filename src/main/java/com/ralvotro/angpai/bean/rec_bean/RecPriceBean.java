package com.ralvotro.angpai.bean.rec_bean;

// a preset recharge amount
public class RecPriceBean {
    public String price;

    public RecPriceBean(String price) {
        this.price = price;
    }
}
