package com.ralvotro.angpai.bean.vip_bean;

// a super-member purchase record
public class VipktingBean {
    public String start_time;
    public String end_time;
    public String remark;
}
