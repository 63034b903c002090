/*
 * Original and current money as strings, a start and end time, and an int status.
 */
package com.ralvotro.angpai.bean.mod_bean;

public class RedPacketBean {
    public String oriMoney;
    public String money;
    public String startTime;
    public String endTime;
    public int status;
}
