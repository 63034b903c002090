package com.ralvotro.angpai.bean.home_bean.wheel;

/**
 * A prize the user won on the wheel; send_status 0 is not yet issued.
 */
public class WheMy {
    public String activity_name;
    public String name;
    public String img;
    public String sys_des;
    public String get_time;
    public int send_status;
}
