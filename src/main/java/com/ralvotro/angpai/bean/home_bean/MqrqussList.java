package com.ralvotro.angpai.bean.home_bean;

/**
 * A broadcast line of the home marquee.
 */
public class MqrqussList {
    public String business_name;
}
