/*
 * Clock-in time, customer, address, coordinates as longX and lat strings, and the salesman's name.
 */
package com.ralvotro.angpai.bean.ywy;

// a clock-in record
public class DakaHisBean {
    public String create_time;
    public String business_name;
    public String address;
    public String longX;
    public String lat;
    public String salesman_name;
}
