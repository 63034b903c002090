package com.ralvotro.angpai.bean.live_bean;

/**
 * A chat message posted to a live room.
 */
public class ImSendBean {
    public int room_id;
    public String content;
}
