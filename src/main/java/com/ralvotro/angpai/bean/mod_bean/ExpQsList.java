/*
 * One line of a delivery log: a message and its time string.
 */
package com.ralvotro.angpai.bean.mod_bean;

public class ExpQsList {
    public String message;
    public String time;
}
