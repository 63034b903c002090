package com.ralvotro.angpai.bean.redyu_bean;

// a red packet rain round
public class RedyuBean {
}
