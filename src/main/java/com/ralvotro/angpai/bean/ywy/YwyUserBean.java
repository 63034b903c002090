package com.ralvotro.angpai.bean.ywy;

// a customer of the salesman
public class YwyUserBean {
    public String id;
    public String username;
    public String business_name;
}
