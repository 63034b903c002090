package com.ralvotro.angpai.bean.invo_bean;

public class OrderInvoPost {
}
