package com.ralvotro.angpai.bean.home_bean.wheel;

/**
 * A winner line of the wheel marquee.
 */
public class WheelMqrqussList {
    public String user_name;
    public String award_name;
}
