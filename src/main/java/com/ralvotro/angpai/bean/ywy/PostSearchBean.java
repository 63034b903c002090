package com.ralvotro.angpai.bean.ywy;

// search conditions of the statistics and rebate lists; every one goes into the request, unset as empty
public class PostSearchBean {
    public String edt_string = "";
    public String start_time = "";
    public String end_time = "";
    public String yue_time = "";
    public String order_ddh = "";
    public String sortField = "";
    public String sortOrder = "";
    public int address_type;
    public int address_province;
    public int address_city;
    public int address_area;
    public int page = 1;
    public int page_size = 10;
    public int limit;
}
