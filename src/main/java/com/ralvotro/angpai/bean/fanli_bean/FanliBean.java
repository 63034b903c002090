package com.ralvotro.angpai.bean.fanli_bean;

public class FanliBean {
}
