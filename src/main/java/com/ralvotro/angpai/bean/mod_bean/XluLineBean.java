package com.ralvotro.angpai.bean.mod_bean;

// a delivery line
public class XluLineBean {
    public String name;
    public String stringTime;
}
