/*
 * A serializable prize record, with the prize fields AliMsgBean also carries.
 */
package com.gardevan.live.bean;

public class LivePrize implements java.io.Serializable {
    public int id;
    public int type;
    public int room_id;
    public long send_time_minutes;
    public int duration;
}
