package com.ralvotro.angpai.bean;

// a category of the category page's left list
public class CateBean {
    public String name;
    public String icon;
    public int count;
    public boolean isCheck;
}
