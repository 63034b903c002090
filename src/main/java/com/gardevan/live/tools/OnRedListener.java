/*
 * Callback for red-packet rain events; RedRainView sends 101 with the caught count.
 */
package com.gardevan.live.tools;

public interface OnRedListener {

    /**
     * 红包雨监听
     */
    interface OnRedMsgListener {
        void onRedCallback(int action, Object... datas);//回调
    }
}
