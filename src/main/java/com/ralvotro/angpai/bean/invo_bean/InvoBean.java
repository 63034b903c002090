package com.ralvotro.angpai.bean.invo_bean;

public class InvoBean {
}
