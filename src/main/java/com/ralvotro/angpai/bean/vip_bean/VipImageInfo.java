package com.ralvotro.angpai.bean.vip_bean;

// an image with the page it opens
public class VipImageInfo {
    public String image;
    public String url;
}
