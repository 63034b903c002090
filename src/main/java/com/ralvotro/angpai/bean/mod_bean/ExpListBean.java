/*
 * One step: an explanation text with its date and time as separate strings.
 */
package com.ralvotro.angpai.bean.mod_bean;

// a tracking step
public class ExpListBean {
    public String explain;
    public String date;
    public String time;
}
