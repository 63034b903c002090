package com.ralvotro.angpai.bean.min_bean;

// a downloadable PDF
public class InfoPopBean {
    public String name;
    public String url;
}
