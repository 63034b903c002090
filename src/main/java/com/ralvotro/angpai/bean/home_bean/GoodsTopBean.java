package com.ralvotro.angpai.bean.home_bean;

/**
 * The poster on top of a goods list.
 */
public class GoodsTopBean {
    public HomeBanner specialPoster;
}
