package com.ralvotro.angpai.bean.vip_bean;

// the stored super-member state
public class VipBean {
    public String current_rank_name;
}
