package com.ralvotro.angpai.bean.live_bean;

/**
 * A complaint about a live room.
 */
public class LiveTsBean {
    public String type_string;
    public String remark;
    public String create_time;
}
