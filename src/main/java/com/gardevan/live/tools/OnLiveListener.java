/*
 * Groups the callback interfaces that live-player views and fragments use to report share results,
 * playback changes, interactions, login requests, retry requests and window events to their host.
 */
package com.gardevan.live.tools;

public interface OnLiveListener {

    interface OnLiveShareListener {
        void success();

        void error();

        void cancel();
    }

    /**
     * 直播界面监听
     */
    interface OnLiveViewChangeListener {
        int ACTION_LOGIN_LOGINPASSWORD = 0;//密码登录
        int ACTION_PLAY = 1;//播放
        int ACTION_PAUSE = 2;//暂停
        int ACTION_END = 3;//结束
        int ACTION_ERROR = 4;//出错

        /**
         * action takes one of the ACTION_ constants above; each caller decides what, if anything,
         * goes in datas.
         */
        void onLiveCallback(int action, Object... datas);//回调
    }

    interface OnLiveInteractionListener {

        void onInteraction(int status, Object data);//回调
    }

    /**
     * fragment监听
     */
    interface OnLivefragListener {
        int ACTION_LOGIN_LOGINPASSWORD = 0;//密码登录
        int ACTION_LOGIN_LOGINDYNAMIC = 1;//动态登录

        void onFragmentCallback(int action, Object... datas);//回调
    }

    /**
     * 直播错误重试监听
     */
    interface OnLiveErrorListener {
        void onRetry();
    }

    /**
     * 直播窗口监听
     */
    interface OnLiveWindowListener {
        void onLiveCallback(int action, Object... datas);//回调
    }
}
