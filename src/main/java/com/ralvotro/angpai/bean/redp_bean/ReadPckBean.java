package com.ralvotro.angpai.bean.redp_bean;

// a red packet bought with points
public class ReadPckBean {
    public int id;
    public int points;
    public String amount;
}
