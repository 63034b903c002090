package com.ralvotro.angpai.bean.common;

/**
 * Options of the QR scanner: beep and vibrate on a hit, and the scan line drawable.
 */
public class ZxingConfig {
    public boolean playBeep = true;
    public boolean shake = true;
    public int scanLineImg;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public void setScanLineImg(int scanLineImg) {
        this.scanLineImg = scanLineImg;
    }
}
