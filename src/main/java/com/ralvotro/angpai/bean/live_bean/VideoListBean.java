package com.ralvotro.angpai.bean.live_bean;

/**
 * A live room of the live list; is_live 1 is live now, else a replay.
 */
public class VideoListBean {
    public int id;
    public int is_live;
    public String title;
    public String cover;
    public String avatar;
    public String anchor_name;
    public String preset_start_time;
}
