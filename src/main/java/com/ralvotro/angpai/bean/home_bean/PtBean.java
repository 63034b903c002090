package com.ralvotro.angpai.bean.home_bean;

/**
 * A group-buy goods of the home page.
 */
public class PtBean {
    public String name;
    public String picture;
    public String specification;
    public String price;
}
