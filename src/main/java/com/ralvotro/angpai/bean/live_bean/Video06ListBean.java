package com.ralvotro.angpai.bean.live_bean;

/**
 * A live room of the 2026 list; is_live 1 live now, 2 upcoming.
 */
public class Video06ListBean {
    public int id;
    public int is_live;
    public String title;
    public String cover;
    public String online;
    public String real_online;
    public String preset_start_time;
}
