/*
 * One home entry: its name, image, link url and target type number.
 */
package com.ralvotro.angpai.bean.home_bean;

public class HomeEntry {
    public String name;
    public String img;
    public String url;
    public int targetType;
}
