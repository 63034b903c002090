/*
 * Data of a barrage message (type 22): its text and sender details.
 */
package com.gardevan.live.bean;

public class MsgData {
    public String message;
    public MsgInfo extInfo;
}
