package com.ralvotro.angpai.main.page_home.wheel.view;

import android.graphics.Bitmap;

/**
 * Holds one frame's position, size and bitmap, and the wheel's award count, turns and speed, as
 * public mutable fields.
 */
public final class WheelFrame {

    public int frameX;
    public int frameY;
    public int frameWidth;
    public int frameHeight;
    public Bitmap bitmap;
    public int type;
    public int awardNum;
    public int turns;
    public int speed;

}
