package com.ralvotro.angpai.bean.home_bean.wheel;

/**
 * A prize the user won in a live room.
 */
public class WheLiveMy {
    public String title;
    public String name_full;
    public String type_string;
    public String create_time;
}
