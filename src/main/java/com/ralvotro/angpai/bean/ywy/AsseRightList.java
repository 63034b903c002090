package com.ralvotro.angpai.bean.ywy;

// a commission withdrawal; status 0 pending, 1 paid, else failed
public class AsseRightList {
    public String create_time;
    public String commission;
    public String mark;
    public int status;
}
