package com.ralvotro.angpai.bean.ywy;

public class OrderYwyBean {
}
