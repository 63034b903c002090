package com.gardevan.live.bean;

public class LivePrize {
    public int id;
    public int type;
    public int room_id;
    public long send_time_minutes;
    public int duration;
}
