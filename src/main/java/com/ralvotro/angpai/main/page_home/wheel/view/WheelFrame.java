package com.ralvotro.angpai.main.page_home.wheel.view;

import android.graphics.Bitmap;

/**
 * Holds one frame's position, size and bitmap as public mutable fields.
 */
public final class WheelFrame {

    public int frameX;
    public int frameY;
    public int frameWidth;
    public int frameHeight;
    public Bitmap bitmap;

}
