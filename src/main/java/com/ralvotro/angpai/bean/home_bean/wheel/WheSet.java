package com.ralvotro.angpai.bean.home_bean.wheel;

/**
 * The wheel's look: background image, background colour (under_img), title and wheel face.
 */
public class WheSet {
    public int draw_id;
    public String upper_img;
    public String under_img;
    public String title_img;
    public String turntable_img;
}
