package com.ralvotro.angpai.bean.rec_bean;

// a prize of a recharge step
public class RecItemBean {
    public String name;
}
