package com.ralvotro.angpai.bean.redyu_bean;

// a prize won in the red packet rain
public class RedyJpBean {
    public String img;
    public String name;
    public String get_time;
}
