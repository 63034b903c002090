/*
 * IMXClass posts its state codes and their data to this callback, on the main thread.
 */
package com.gardevan.live.tools;

public interface OnIMListener {

    /**
     * IM状态监听
     */
    interface OnIMStateListener {
        void onIMCallback(int action, Object... datas);//回调
    }
}
