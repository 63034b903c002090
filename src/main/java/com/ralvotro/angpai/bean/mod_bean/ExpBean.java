package com.ralvotro.angpai.bean.mod_bean;

// a parcel of an order
public class ExpBean {
    public String ErpOrder;
}
