package com.ralvotro.angpai.bean.home_bean;

/**
 * The html content of a marquee notice.
 */
public class QueeDelBean {
    public String content;
}
