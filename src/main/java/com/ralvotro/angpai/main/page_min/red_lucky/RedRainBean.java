package com.ralvotro.angpai.main.page_min.red_lucky;

import java.util.List;

/**
 * A red-packet rain (hongBaoRain): its draw id, rules, start and end (epoch seconds), how long it
 * rains (seconds), the time between packets (ms) and the award ids its packets hold.
 */
public class RedRainBean {
    public int id;
    public String title;
    public String rule;
    public long start_time;
    public long end_time;
    public int duration_time;
    public long red_interval;
    public List<String> award_id;

    public long getRedAllTime() {
        return duration_time * 1000L;
    }

    public long getRedJianGe() {
        return red_interval;
    }
}
