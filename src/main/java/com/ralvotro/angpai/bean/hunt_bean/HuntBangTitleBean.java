package com.ralvotro.angpai.bean.hunt_bean;

/**
 * A tab of the ranking board: its title and the list type it loads.
 */
public class HuntBangTitleBean {
    public String title;
    public int type;
    public boolean isChack;

    public HuntBangTitleBean(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
