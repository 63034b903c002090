package com.ralvotro.angpai.bean.user_bean;

public class YwyUserInfoBean {
}
