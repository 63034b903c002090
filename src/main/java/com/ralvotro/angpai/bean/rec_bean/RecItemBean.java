package com.ralvotro.angpai.bean.rec_bean;

public class RecItemBean {
}
