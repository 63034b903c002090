package com.ralvotro.angpai.bean.ywy;

// search conditions of the statistics and rebate lists
public class PostSearchBean {
    public String edt_string;
    public String start_time;
    public String end_time;
    public String yue_time;
    public String order_ddh;
    public String sortField;
    public String sortOrder;
    public int address_type;
    public Integer address_province;
    public Integer address_city;
    public Integer address_area;
    public int page = 1;
    public int page_size = 10;
    public int limit;
}
