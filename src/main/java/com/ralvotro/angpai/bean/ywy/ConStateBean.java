package com.ralvotro.angpai.bean.ywy;

// a status filter chip
public class ConStateBean {
    public String txt;
    public boolean isCheck;
}
