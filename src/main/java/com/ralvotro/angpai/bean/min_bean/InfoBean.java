package com.ralvotro.angpai.bean.min_bean;

// a goods' document (first-sale papers)
public class InfoBean {
    public String serial_number;
    public String img;
    public String name;
    public String license_number;
    public String manufacturer_name;
}
