package com.ralvotro.angpai.bean;

// the shop's bank account for transfers, as an image
public class TransBean {
    public String image_url;
}
