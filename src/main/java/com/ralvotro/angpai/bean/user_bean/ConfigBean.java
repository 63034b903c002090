package com.ralvotro.angpai.bean.user_bean;

// app configuration from common/getConfig
public class ConfigBean {
    public String goods_default_imageurl;
}
