package com.ralvotro.angpai.bean.min_bean;

public class InfoPopBean {
}
