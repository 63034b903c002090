package com.gardevan.live.bean;

/**
 * A red-packet rain: time is when it was sent (epoch seconds), redRain.time how long it lasts in
 * seconds, redRain.count the packets the user caught.
 */
public class RedYuData {
    public long time;
    public RedRain redRain;

    public static class RedRain {
        public int live_packet_id;
        public int type;
        public int time;
        public int count;
    }
}
