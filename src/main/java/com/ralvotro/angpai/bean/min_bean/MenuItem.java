/*
 * A menu entry with a name and an int icon; INIYData's builder sets only menuName, so its icon
 * stays 0.
 */
package com.ralvotro.angpai.bean.min_bean;

public class MenuItem {
    public String menuName;
    // drawable resource
    public int icon;
}
