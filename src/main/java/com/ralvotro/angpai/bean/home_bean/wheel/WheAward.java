package com.ralvotro.angpai.bean.home_bean.wheel;

/**
 * A prize of the lucky wheel.
 */
public class WheAward {
    public String name;
    public String des;
    public String img;
}
