/*
 * Holds an app image, an app url and an int can_route value.
 */
package com.ralvotro.angpai.bean.pay_bean;

public class DrawBean {
    public int can_route;
    public String app_img;
    public String app_url;
}
