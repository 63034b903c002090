/*
 * A title tab with its text, an int image value and a check flag.
 */
package com.ralvotro.angpai.bean.home_bean;

public class HomeButTitleInfo {
    public String title;
    public int title_img;
    public boolean isChack;
}
