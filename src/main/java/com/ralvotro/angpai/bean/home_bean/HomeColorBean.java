package com.ralvotro.angpai.bean.home_bean;

/**
 * A home style setting, keyed by position: a colour and an image.
 */
public class HomeColorBean {
    public String position;
    public String color;
    public String img;
}
