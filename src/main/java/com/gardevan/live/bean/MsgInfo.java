/*
 * Sender details of a barrage message: user id, nickname and avatar URL.
 */
package com.gardevan.live.bean;

public class MsgInfo {
    public String userID;
    public String nickName;
    public String avatarUrl;
}
