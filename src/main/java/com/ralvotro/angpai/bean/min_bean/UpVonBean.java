package com.ralvotro.angpai.bean.min_bean;

// an uploaded payment voucher
public class UpVonBean {
    public String img_url;
    public String remarks;
}
