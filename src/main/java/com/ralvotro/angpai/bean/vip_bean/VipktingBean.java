package com.ralvotro.angpai.bean.vip_bean;

public class VipktingBean {
}
