package com.ralvotro.angpai.bean.redyu_bean;

public class RedyuBean {
}
