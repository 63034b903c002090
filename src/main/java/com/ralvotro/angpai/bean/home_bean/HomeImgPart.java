package com.ralvotro.angpai.bean.home_bean;

/**
 * A three-image ad: one on the left, two stacked on the right.
 */
public class HomeImgPart {
    public HomeBanner left;
    public HomeBanner right_up;
    public HomeBanner right_down;
}
