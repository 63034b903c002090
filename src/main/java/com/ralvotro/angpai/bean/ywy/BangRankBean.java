package com.ralvotro.angpai.bean.ywy;

// a salesman's rank on a board
public class BangRankBean {
    public String name;
    public String from;
    public String head;
    public String icon_url;
    public String rank;
    public String sign;
}
