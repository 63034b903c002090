package com.ralvotro.angpai.bean.pay_bean;

// lucky draw after payment
public class ChoujiangBean {
    public int pan_no;
    public String img;
}
