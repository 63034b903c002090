package com.ralvotro.angpai.bean.vip_bean;

// the user's super-member info from superMember/vipInfo
public class VipInfo {
    public String current_rank_name;
}
