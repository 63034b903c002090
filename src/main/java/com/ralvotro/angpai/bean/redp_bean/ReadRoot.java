package com.ralvotro.angpai.bean.redp_bean;

public class ReadRoot {
}
