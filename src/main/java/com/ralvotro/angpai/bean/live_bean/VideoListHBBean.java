package com.ralvotro.angpai.bean.live_bean;

/**
 * A replay of a live room.
 */
public class VideoListHBBean {
    public int room_id;
    public String title;
    public String cover;
    public String url;
    public String avatar;
    public String anchor_name;
    public String create_time;
}
